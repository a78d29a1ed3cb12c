/*
 * Holds a response whose data object wraps a list of rows, each with a type number, a title, a
 * description, an image address and a message count. A row is reached as
 * getData().getList().get(i), and either step returns null when its key is missing.
 */
package com.briteto.gamestore.bean;

import java.util.List;

/** message/messageList */
public class MsgListRep {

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

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Primitive ints default to 0 when absent, so a row with no msg_num reads as zero
             * rather than unknown.
             */
            private int type;
            private String title;
            private String desc;
            private String img_url;
            private int msg_num;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public int getMsg_num() {
                return msg_num;
            }

            public void setMsg_num(int msg_num) {
                this.msg_num = msg_num;
            }
        }
    }
}
