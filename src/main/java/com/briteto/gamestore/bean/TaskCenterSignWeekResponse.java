/*
 * Parses the weekly sign-in reply: an envelope whose data object holds an int gold, a boolean
 * is_done and a list object keyed by the strings "1" through "7". Each of those keys maps to a
 * list of small entries whose only content is a has_done object with an id. Gson resolves every
 * level by field name or @SerializedName. Objects or lists missing from the JSON stay null, while
 * gold reads 0 and is_done reads false.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** api/sign/week */
public class TaskCenterSignWeekResponse {

    private int status;
    private String msg;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private int gold;
        private boolean is_done;
        private ListDTO list;

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public boolean getIs_done() {
            return is_done;
        }

        public void setIs_done(boolean is_done) {
            this.is_done = is_done;
        }

        public ListDTO getList() {
            return list;
        }

        public void setList(ListDTO list) {
            this.list = list;
        }

        public static class ListDTO {

            /**
             * Each list is null when its key is missing from the JSON, and an empty array gives an
             * empty list, so callers must handle both cases.
             */
            @SerializedName("1")
            private List<_$1DTO> $1;
            @SerializedName("2")
            private List<_$2DTO> $2;
            @SerializedName("3")
            private List<_$3DTO> $3;
            @SerializedName("4")
            private List<_$4DTO> $4;
            @SerializedName("5")
            private List<_$5DTO> $5;
            @SerializedName("6")
            private List<_$6DTO> $6;
            @SerializedName("7")
            private List<_$7DTO> $7;

            /**
             * The accessors follow the $N field names; for example, the entries under JSON key "3"
             * come back from get$3.
             */
            public List<_$1DTO> get$1() {
                return $1;
            }

            public void set$1(List<_$1DTO> $1) {
                this.$1 = $1;
            }

            public List<_$2DTO> get$2() {
                return $2;
            }

            public void set$2(List<_$2DTO> $2) {
                this.$2 = $2;
            }

            public List<_$3DTO> get$3() {
                return $3;
            }

            public void set$3(List<_$3DTO> $3) {
                this.$3 = $3;
            }

            public List<_$4DTO> get$4() {
                return $4;
            }

            public void set$4(List<_$4DTO> $4) {
                this.$4 = $4;
            }

            public List<_$5DTO> get$5() {
                return $5;
            }

            public void set$5(List<_$5DTO> $5) {
                this.$5 = $5;
            }

            public List<_$6DTO> get$6() {
                return $6;
            }

            public void set$6(List<_$6DTO> $6) {
                this.$6 = $6;
            }

            public List<_$7DTO> get$7() {
                return $7;
            }

            public void set$7(List<_$7DTO> $7) {
                this.$7 = $7;
            }

            /**
             * Element type for key "1". _$2DTO to _$7DTO below repeat exactly this shape, and
             * changing one class leaves the others unchanged.
             */
            public static class _$1DTO {

                /**
                 * Bound to the JSON key has_done and null when that key is absent, so
                 * getHasDone().getId() needs a check.
                 */
                @SerializedName("has_done")
                private HasDoneDTO hasDone;

                public HasDoneDTO getHasDone() {
                    return hasDone;
                }

                public void setHasDone(HasDoneDTO hasDone) {
                    this.hasDone = hasDone;
                }
            }

            public static class _$2DTO {

                @SerializedName("has_done")
                private HasDoneDTO hasDone;

                public HasDoneDTO getHasDone() {
                    return hasDone;
                }

                public void setHasDone(HasDoneDTO hasDone) {
                    this.hasDone = hasDone;
                }
            }

            public static class _$3DTO {

                @SerializedName("has_done")
                private HasDoneDTO hasDone;

                public HasDoneDTO getHasDone() {
                    return hasDone;
                }

                public void setHasDone(HasDoneDTO hasDone) {
                    this.hasDone = hasDone;
                }
            }

            public static class _$4DTO {

                @SerializedName("has_done")
                private HasDoneDTO hasDone;

                public HasDoneDTO getHasDone() {
                    return hasDone;
                }

                public void setHasDone(HasDoneDTO hasDone) {
                    this.hasDone = hasDone;
                }
            }

            public static class _$5DTO {

                @SerializedName("has_done")
                private HasDoneDTO hasDone;

                public HasDoneDTO getHasDone() {
                    return hasDone;
                }

                public void setHasDone(HasDoneDTO hasDone) {
                    this.hasDone = hasDone;
                }
            }

            public static class _$6DTO {

                @SerializedName("has_done")
                private HasDoneDTO hasDone;

                public HasDoneDTO getHasDone() {
                    return hasDone;
                }

                public void setHasDone(HasDoneDTO hasDone) {
                    this.hasDone = hasDone;
                }
            }

            public static class _$7DTO {

                @SerializedName("has_done")
                private HasDoneDTO hasDone;

                public HasDoneDTO getHasDone() {
                    return hasDone;
                }

                public void setHasDone(HasDoneDTO hasDone) {
                    this.hasDone = hasDone;
                }
            }

            /**
             * Shared by all seven element types. It holds only an int id, which reads 0 when the
             * JSON omits it, so 0 cannot be told apart from a missing id.
             */
            public static class HasDoneDTO {

                private int id;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }
    }
}
