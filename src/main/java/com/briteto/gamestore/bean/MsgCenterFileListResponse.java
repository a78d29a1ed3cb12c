/*
 * Holds the decoded reply for a list of archived messages: a status, a message and an array of
 * entries. Each entry carries an id, a creation time and a nested data object that splits into a
 * source part and a user part. Gson fills every level by reflection, so each level may be null on
 * its own and callers walk it step by step.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** message/archive */
public class MsgCenterFileListResponse {

    private int status;
    private String msg;
    /**
     * The payload is a JSON array of entries; the list keeps its order and is null when the key is
     * missing.
     */
    private List<DataDTOX> data;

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

    public List<DataDTOX> getData() {
        return data;
    }

    public void setData(List<DataDTOX> data) {
        this.data = data;
    }

    /**
     * Named DataDTOX because it holds a field of the nested type DataDTO; the two names refer to
     * different levels.
     */
    public static class DataDTOX {

        private int id;
        /**
         * Kept as the raw string from the reply; no date parsing happens here.
         */
        @SerializedName("created_at")
        private String createdAt;
        /**
         * Null when an entry has no inner data object, and then neither source nor user can be
         * read.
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

        public DataDTO getData() {
            return data;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        public static class DataDTO {

            /**
             * Both parts are optional in the reply; each is null when its key is missing.
             */
            private SourceDTO source;
            private UserDTO user;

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
             * Holds only a title.
             */
            public static class SourceDTO {

                private String title;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Three strings, each bound by its own name; headimg is kept as sent, with no checks.
             */
            public static class UserDTO {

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
