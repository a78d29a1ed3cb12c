/*
 * Maps a Gson response whose data is a list of entries, each with an id, creation and read times,
 * and a nested payload holding a title, a description, a source block and a user block. Reaching a
 * nickname takes getData().get(i).getData().getUser().getNickname(), and each hop may return null
 * when its key is absent, so callers have to step through with checks. The list element and its
 * inner payload both sit under keys named data, one level apart.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** message/notify */
public class MsgNoticeResposne {

    /**
     * Boxed, so a missing status reads as null and must be checked before unboxing.
     */
    private Integer status;
    private String msg;
    private List<DataDTOX> data;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataDTOX> getData() {
        return data;
    }

    public void setData(List<DataDTOX> data) {
        this.data = data;
    }

    public static class DataDTOX {

        private int id;
        @SerializedName("created_at")
        private String createdAt;
        /**
         * Raw text: Gson leaves it null when the key is absent or null, and nothing here converts
         * it to a time.
         */
        @SerializedName("read_at")
        private String readAt;
        /**
         * Bound from the data key inside each list element, which is separate from the top-level
         * data key that holds the list itself.
         */
        private DataDTO data;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getReadAt() {
            return readAt;
        }

        public void setReadAt(String readAt) {
            this.readAt = readAt;
        }

        public DataDTO getData() {
            return data;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        public static class DataDTO {

            private String title;
            private String desc;
            private SourceDTO source;
            private UserDTO user;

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

            public SourceDTO getSource() {
                return source;
            }

            public void setSource(SourceDTO source) {
                this.source = source;
            }

            public UserDTO getUser() {
                return user;
            }

            public void setUser(UserDTO user) {
                this.user = user;
            }

            /**
             * Carries only one text field, and any other keys in the source object are ignored.
             */
            public static class SourceDTO {

                private String content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }

            public static class UserDTO {

                /**
                 * Shares the field name content with SourceDTO, but each value is read from its
                 * own enclosing object, so the two are independent.
                 */
                private String content;
                private String headimg;
                private String nickname;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }
        }
    }
}
