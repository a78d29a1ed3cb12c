/*
 * Holds the reply of the game/userRank call: a status code and message at the top, and under data
 * a tips text, a single user entry and a list of ranked entries. Gson fills the fields by name,
 * except rankingList, which its annotation binds to the ranking_list key. The single entry and
 * each list entry carry the same four values, ranking, times, headimg and nickname, but in two
 * separate nested classes, so code that shows both must read each class on its own.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** game/userRank */
public class UserRankListResponse {

    private int status;
    private String msg;
    /**
     * Stays null when the reply has no data key, so a caller must check it before calling
     * getData().getRankingList().
     */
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

        private String tips;
        private UserBean user;
        /**
         * The reply uses ranking_list, not rankingList, so this annotation value is the key that
         * gets bound; renaming the Java field does not change the binding, but changing the
         * annotation value does.
         */
        @SerializedName("ranking_list")
        private List<RankingListBean> rankingList;

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<RankingListBean> getRankingList() {
            return rankingList;
        }

        public void setRankingList(List<RankingListBean> rankingList) {
            this.rankingList = rankingList;
        }

        public static class UserBean {

            /**
             * An int, unlike times, so a missing ranking key reads as 0 rather than null.
             */
            private int ranking;
            private String times;
            private String headimg;
            private String nickname;

            public int getRanking() {
                return ranking;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public String getTimes() {
                return times;
            }

            public void setTimes(String times) {
                this.times = times;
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

        /**
         * Holds the same four values as UserBean in a different order; order has no effect on
         * name-based binding.
         */
        public static class RankingListBean {

            private int ranking;
            private String headimg;
            private String nickname;
            private String times;

            public int getRanking() {
                return ranking;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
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

            public String getTimes() {
                return times;
            }

            public void setTimes(String times) {
                this.times = times;
            }
        }
    }
}
