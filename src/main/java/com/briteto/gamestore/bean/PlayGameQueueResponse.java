/*
 * Describes a play-queue reply. status and msg report the outcome, and data gives a queue entry
 * id, a position, two queue counts kept as strings, a gs_desc text, a queue type, an accelerate
 * value and a list of card objects. Each card object carries an id, a name, a count, a nested
 * has_card holder with an image URL, and a sel flag. Every class in the tree implements
 * Serializable, so the whole reply can be written out as one object graph.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;
import java.util.List;

/** jyapi/playQueue */
public class PlayGameQueueResponse implements Serializable {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * play_queue_id and queue_pos are primitive ints, so absent keys read as 0, and a real
         * position of 0 cannot be told apart from a missing one.
         */
        private int play_queue_id;
        private int queue_pos;
        /**
         * The two queue counts are strings, not numbers, so code that compares or adds them must
         * parse them first. For example, Integer.parseInt("12") gives 12, but it throws
         * NumberFormatException on a non-numeric or null value.
         */
        private String member_queues_num;
        private String card_queues_num;
        private String gs_desc;
        private int queue_type;
        private int accelerate;
        /**
         * Null until set, while an empty JSON array gives an empty list, so callers should handle
         * both before indexing.
         */
        private List<CardObjectBean> card_object;

        public int getPlay_queue_id() {
            return play_queue_id;
        }

        public void setPlay_queue_id(int play_queue_id) {
            this.play_queue_id = play_queue_id;
        }

        public int getQueue_pos() {
            return queue_pos;
        }

        public void setQueue_pos(int queue_pos) {
            this.queue_pos = queue_pos;
        }

        public String getMember_queues_num() {
            return member_queues_num;
        }

        public void setMember_queues_num(String member_queues_num) {
            this.member_queues_num = member_queues_num;
        }

        public String getCard_queues_num() {
            return card_queues_num;
        }

        public void setCard_queues_num(String card_queues_num) {
            this.card_queues_num = card_queues_num;
        }

        public String getGs_desc() {
            return gs_desc;
        }

        public void setGs_desc(String gs_desc) {
            this.gs_desc = gs_desc;
        }

        public int getQueue_type() {
            return queue_type;
        }

        public void setQueue_type(int queue_type) {
            this.queue_type = queue_type;
        }

        public int getAccelerate() {
            return accelerate;
        }

        public void setAccelerate(int accelerate) {
            this.accelerate = accelerate;
        }

        public List<CardObjectBean> getCard_object() {
            return card_object;
        }

        public void setCard_object(List<CardObjectBean> card_object) {
            this.card_object = card_object;
        }

        public static class CardObjectBean implements Serializable {

            private int id;
            private String card_name;
            private int card_num;
            /**
             * A nested object rather than a plain URL, so reading the image takes
             * getHas_card().getImg_url(), and has_card is null when it was never set.
             */
            private HasCardBean has_card;
            /**
             * sel starts false and can be changed through setSel, so after a setter call its value
             * can differ from what the reply carried.
             */
            private boolean sel;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCard_name() {
                return card_name;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }

            public int getCard_num() {
                return card_num;
            }

            public void setCard_num(int card_num) {
                this.card_num = card_num;
            }

            public HasCardBean getHas_card() {
                return has_card;
            }

            public void setHas_card(HasCardBean has_card) {
                this.has_card = has_card;
            }

            public boolean getSel() {
                return sel;
            }

            public void setSel(boolean sel) {
                this.sel = sel;
            }

            public static class HasCardBean implements Serializable {

                private String img_url;

                public String getImg_url() {
                    return img_url;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
                }
            }
        }
    }
}
