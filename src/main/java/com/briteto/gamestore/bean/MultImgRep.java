/*
 * Holds a status-and-message reply whose data is one DataBean record with text fields, int fields,
 * time strings and a list of ImgBean images, each with its own jump_type, jump_page, url and
 * jump_id. No field is annotated, so each is filled from the JSON key of the same name. The outer
 * status and DataBean's status are separate fields read from different levels of the JSON, so
 * reading one never yields the other. Every nested type implements Serializable, so the reply can
 * be serialized as one graph.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;
import java.util.List;

public class MultImgRep implements Serializable {
     /**
     * status : 0
     * msg : success
     */

    private int status;
    private String msg;
    /**
     * A single object, not a list. It is null when the data key is absent.
     */
    private DataBean data;


    /**
     * id : 43
     * platform : desktop
     * title : 测试标题
     * desc : 这是一段测试文字2444444。
     * can_share : 0
     * member_type : idle
     * show_type : 0
     * status : 1
     * home_show : 0
     * is_test : 0
     * start_time : 2020-08-20 16:00:00
     * end_time : 2020-08-22 18:16:54
     * created_at : 2022-01-05 10:30:43
     * updated_at : 2022-01-05 10:31:10
     * read_at : null
     */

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



    /**
     * The block comment above the outer getters lists sample values for this record's keys. Each
     * time field here is an unparsed String. Strings in that sample's zero-padded year-month-day
     * hour-minute-second layout still compare correctly as plain text, but any other layout needs
     * parsing first.
     */
    public static class DataBean implements Serializable{
        private int id;
        private String platform;
        private String title;
        private String desc;
        private int can_share;
        private String member_type;
        private int show_type;
        /**
         * Record-level status, separate from the envelope status of the same name; a missing key
         * reads 0.
         */
        private int status;
        private int home_show;
        private int is_test;
        private String start_time;
        private String end_time;
        private String created_at;
        private String updated_at;
        /**
         * Object-typed, so Gson keeps JSON null as null, a string as a String and a number as a
         * Double. Callers must check the type before casting.
         */
        private Object read_at;
        /**
         * Null when the img key is missing. Entries keep the JSON array order.
         */
        private List<ImgBean> img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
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

        public int getCan_share() {
            return can_share;
        }

        public void setCan_share(int can_share) {
            this.can_share = can_share;
        }

        public String getMember_type() {
            return member_type;
        }

        public void setMember_type(String member_type) {
            this.member_type = member_type;
        }

        public int getShow_type() {
            return show_type;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getHome_show() {
            return home_show;
        }

        public void setHome_show(int home_show) {
            this.home_show = home_show;
        }

        public int getIs_test() {
            return is_test;
        }

        public void setIs_test(int is_test) {
            this.is_test = is_test;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public Object getRead_at() {
            return read_at;
        }

        public void setRead_at(Object read_at) {
            this.read_at = read_at;
        }

        public List<ImgBean> getImg() {
            return img;
        }

        public void setImg(List<ImgBean> img) {
            this.img = img;
        }

        /**
         * One image entry. jump_id is an int here: a quoted numeric string such as "3" still
         * parses, but non-numeric text makes deserialization throw.
         */
        public static class ImgBean implements Serializable{
            /**
             * jump_type : url
             * jump_page : h5url
             * url : http://www.baidu.com
             * jump_id : 3
             */

            private String img;
            private String jump_type;
            private String jump_page;
            private String url;
            private int jump_id;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getJump_type() {
                return jump_type;
            }

            public void setJump_type(String jump_type) {
                this.jump_type = jump_type;
            }

            public String getJump_page() {
                return jump_page;
            }

            public void setJump_page(String jump_page) {
                this.jump_page = jump_page;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getJump_id() {
                return jump_id;
            }

            public void setJump_id(int jump_id) {
                this.jump_id = jump_id;
            }
        }
    }
}
