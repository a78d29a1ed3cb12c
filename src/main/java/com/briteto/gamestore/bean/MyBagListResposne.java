/*
 * Maps a Gson response where data is a list of cards, each with an id, a name, expiry and validity
 * strings, a status and a nested object holding an image address. Here data is an array read into
 * a list, unlike MyBagListNewRep, where data is an object. A payload must therefore match the
 * class chosen: Gson throws JsonSyntaxException when it finds an object where an array is
 * expected.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** api/card/package */
public class MyBagListResposne {

    private int status;
    private String msg;
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private int id;
        @SerializedName("card_name")
        private String cardName;
        /**
         * Both times are raw strings, and nothing here compares them or checks whether a card has
         * expired.
         */
        @SerializedName("expire_time")
        private String expireTime;
        @SerializedName("valid_time")
        private String validTime;
        /**
         * A primitive int, so 0 results both from a literal 0 and from a missing key.
         */
        private int status;
        /**
         * The image address sits one level down, so reading it takes getHasCard().getImgUrl(), and
         * getHasCard() is null when has_card is missing or null.
         */
        @SerializedName("has_card")
        private HasCardDTO hasCard;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public HasCardDTO getHasCard() {
            return hasCard;
        }

        public void setHasCard(HasCardDTO hasCard) {
            this.hasCard = hasCard;
        }

        public static class HasCardDTO {

            @SerializedName("img_url")
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
