/*
 * Models a reply of status, message and a data object whose list holds entries, each with an image
 * URL, jump settings, a list of page strings and a nested box of four ints. Every level is
 * Serializable, so the whole tree can be written with Java serialization. No field carries
 * @SerializedName, so each JSON key must be spelled exactly as its field.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;
import java.util.List;

/** floating activity balls */
public class ActivityFloatBallRep implements Serializable {

    /**
     * When the JSON omits a key, Gson leaves this at 0 and msg and data at null, so callers check
     * data before reading it.
     */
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
         * Null when the key is absent or sent as JSON null; an empty array gives an empty list,
         * which callers must tell apart.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private int id;
            /**
             * Snake_case field names are the JSON keys themselves: renaming a field breaks its
             * binding, while renaming its getter does not.
             */
            private String img_url;
            /**
             * An int rather than a boolean, so the JSON must send a number here; a true or false
             * fails to parse.
             */
            private int is_login;
            private int jump_id;
            private String jump_page;
            private String jump_type;
            /**
             * Null if the key is missing, which differs from an empty list sent as [].
             */
            private List<String> page;
            private int page_type;
            /**
             * A nested object, so the JSON must send position as an object with width, height,
             * left and top keys, not as flat fields.
             */
            private PositionBean position;
            private String url;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public int getIs_login() {
                return is_login;
            }

            public void setIs_login(int is_login) {
                this.is_login = is_login;
            }

            public int getJump_id() {
                return jump_id;
            }

            public void setJump_id(int jump_id) {
                this.jump_id = jump_id;
            }

            public String getJump_page() {
                return jump_page;
            }

            public void setJump_page(String jump_page) {
                this.jump_page = jump_page;
            }

            public String getJump_type() {
                return jump_type;
            }

            public void setJump_type(String jump_type) {
                this.jump_type = jump_type;
            }

            public List<String> getPage() {
                return page;
            }

            public void setPage(List<String> page) {
                this.page = page;
            }

            public int getPage_type() {
                return page_type;
            }

            public void setPage_type(int page_type) {
                this.page_type = page_type;
            }

            public PositionBean getPosition() {
                return position;
            }

            public void setPosition(PositionBean position) {
                this.position = position;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public static class PositionBean implements Serializable {

                /**
                 * Plain ints with no unit fixed here; a missing key leaves that side at 0, so a
                 * box with no width key has zero size.
                 */
                private int width;
                private int height;
                private int left;
                private int top;

                public int getWidth() {
                    return width;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public int getLeft() {
                    return left;
                }

                public void setLeft(int left) {
                    this.left = left;
                }

                public int getTop() {
                    return top;
                }

                public void setTop(int top) {
                    this.top = top;
                }
            }
        }
    }
}
