/*
 * Parses the room-tag reply: a status and a message plus a data object holding tag_list, where
 * each tag is an int id and a tag_name string. Both the data object and the list stay null if the
 * JSON leaves them out.
 */
package com.briteto.gamestore.bean;

import java.util.List;

/** room/roomTagList */
public class TogetherRoomNewLabelResponse {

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

        private List<TagListBean> tag_list;

        public List<TagListBean> getTag_list() {
            return tag_list;
        }

        public void setTag_list(List<TagListBean> tag_list) {
            this.tag_list = tag_list;
        }

        /**
         * One tag. id reads 0 when its key is absent, so an id of 0 does not reliably mark a real
         * tag.
         */
        public static class TagListBean {

            private int id;
            private String tag_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }
        }
    }
}
