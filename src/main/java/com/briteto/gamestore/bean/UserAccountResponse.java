/*
 * Holds the parsed reply of a user-account request: an envelope of data, msg and status, with the
 * account details in the nested DataDTO. Gson reads and writes the fields by reflection through
 * their @SerializedName keys. Every accessor here only returns or replaces a field, with no
 * checks, defaults or conversions. Both classes implement Serializable, so a whole instance can go
 * through Java serialization.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 获取用户信息
 */
public class UserAccountResponse implements Serializable {


    /**
     * Null when the reply has no data object, so callers must check it before calling any DataDTO
     * getter.
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("msg")
    private String msg;
    /**
     * Boxed Integer rather than int, so a missing status stays null; compare it with equals or
     * check for null first, because unboxing null throws NullPointerException.
     */
    @SerializedName("status")
    private Integer status;

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getStatus() {
        return status;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Account details; every field is a boxed or reference type, so each one absent from the JSON
     * reads back as null rather than 0 or false.
     */
    public static class DataDTO implements Serializable {

        @SerializedName("area")
        private Integer area;
        @SerializedName("card_name")
        private String cardName;
        @SerializedName("card_no")
        private String cardNo;
        @SerializedName("coins")
        private Integer coins;
        @SerializedName("empiric")
        private Integer empiric;
        @SerializedName("empiric_img")
        private String empiricImg;
        @SerializedName("empiric_title")
        private String empiricTitle;
        /**
         * expire and expire_day are kept as raw strings; nothing here parses them into a date or a
         * number.
         */
        @SerializedName("expire")
        private String expire;
        @SerializedName("expire_day")
        private String expireDay;

        @SerializedName("first_charge")
        private Boolean firstCharge;
        /**
         * free_times arrives as a String while free_times_day and free_times_member below are
         * Integers, so the three cannot be combined arithmetically without parsing this one first.
         */
        @SerializedName("free_times")
        private String freeTimes;

        @SerializedName("gold")
        private Integer gold;
        /**
         * Typed as Object, so it holds whatever JSON value the parser produced for headimg; with
         * Gson that can be a String, a number, a Map or a List, so callers must test the runtime
         * type before casting.
         */
        @SerializedName("headimg")
        private Object headimg;
        /**
         * An Integer flag rather than a Boolean, unlike first_charge and identify; a null here
         * must be handled apart from any numeric value.
         */
        @SerializedName("is_expire")
        private Integer isExpire;
        @SerializedName("member_key")
        private String memberKey;
        @SerializedName("name")
        private String name;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("queue_card_time")
        private String queueCardTime;
        @SerializedName("wealth")
        private Integer wealth;
        @SerializedName("wealth_img")
        private String wealthImg;
        @SerializedName("wealth_title")
        private String wealthTitle;
        @SerializedName("free_times_day")
        private Integer freeTimesDay;
        @SerializedName("free_times_member")
        private Integer freeTimesMember;
        private Integer need_identify;
        private Integer need_bind_phone;
        private Integer new_user;
        @SerializedName("identify")
        private Boolean identify; //实名状态
        private Boolean teen_mode;//青少年模式
        private Integer real_age; //真实年龄
        private Integer handle_time;
        /**
         * Kept as a raw string like queue_card_time; no time parsing happens here.
         */
        @SerializedName("face_card_time")
        private String faceCardTime;
        public Integer getArea() {
            return area;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public Integer getCoins() {
            return coins;
        }

        public Integer getEmpiric() {
            return empiric;
        }

        public String getEmpiricImg() {
            return empiricImg;
        }

        public String getEmpiricTitle() {
            return empiricTitle;
        }

        public String getExpire() {
            return expire;
        }

        public String getExpireDay() {
            return expireDay;
        }

        public Boolean getFirstCharge() {
            return firstCharge;
        }





        public Integer getGold() {
            return gold;
        }

        public Object getHeadimg() {
            return headimg;
        }

        public Integer getIsExpire() {
            return isExpire;
        }


        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getQueueCardTime() {
            return queueCardTime;
        }

        public Integer getWealth() {
            return wealth;
        }

        public String getWealthImg() {
            return wealthImg;
        }

        public String getWealthTitle() {
            return wealthTitle;
        }

        public String getMemberKey() {
            return memberKey;
        }

        public String getFreeTimes() {
            return freeTimes;
        }

        public Integer getFreeTimesDay() {
            return freeTimesDay;
        }

        public Integer getFreeTimesMember() {
            return freeTimesMember;
        }

        /**
         * Returns the boxed value, so if (getIdentify()) throws NullPointerException when identify
         * was absent; Boolean.TRUE.equals(getIdentify()) is a null-safe test, and the same holds
         * for getTeen_mode and getFirstCharge.
         */
        public Boolean getIdentify() {return  identify; }

        public void setIdentify(Boolean identify) {this.identify = identify; }

        public Boolean getTeen_mode() {return  teen_mode; }

        public void setTeen_mode(Boolean teen_mode) {this.teen_mode = teen_mode; }

        /**
         * Null when real_age was absent; no range check is made on the stored age.
         */
        public Integer getReal_age() {return  real_age;}

        public Integer getNeed_identify() {return  need_identify;}

        public void setReal_age(Integer real_age) {this.real_age = real_age;}

        public void setNeed_identify(Integer need_identify) {this.need_identify = need_identify;}

        public Integer getNeed_bind_phone() {return need_bind_phone;}

        public void setNeed_bind_phone(Integer need_bind_phone) {this.need_bind_phone = need_bind_phone;}

        public void setNew_user(Integer new_user) { this.new_user = new_user;}

        public Integer getNew_user() { return new_user;}

        public String getFaceCardTime() {
            return faceCardTime;
        }

        public void setFaceCardTime(String faceCardTime) {
            this.faceCardTime = faceCardTime;
        }

        /**
         * handle_time is stored and returned as given, with no unit conversion.
         */
        public Integer getHandle_time(){return handle_time;}

        public void setHandle_time(Integer handle_time){this.handle_time = handle_time;}
    

        public void setArea(Integer area) {
            this.area = area;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCoins(Integer coins) {
            this.coins = coins;
        }

        public void setEmpiric(Integer empiric) {
            this.empiric = empiric;
        }

        public void setEmpiricImg(String empiricImg) {
            this.empiricImg = empiricImg;
        }

        public void setEmpiricTitle(String empiricTitle) {
            this.empiricTitle = empiricTitle;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }


        public void setExpireDay(String expireDay) {
            this.expireDay = expireDay;
        }

        public void setFirstCharge(Boolean firstCharge) {
            this.firstCharge = firstCharge;
        }


        public void setFreeTimes(String freeTimes) {
            this.freeTimes = freeTimes;
        }


        public void setGold(Integer gold) {
            this.gold = gold;
        }

        /**
         * Any object is accepted; when the instance is written back to JSON, its runtime type
         * decides the shape of headimg.
         */
        public void setHeadimg(Object headimg) {
            this.headimg = headimg;
        }

        public void setIsExpire(Integer isExpire) {
            this.isExpire = isExpire;
        }

        public void setMemberKey(String memberKey) {
            this.memberKey = memberKey;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setQueueCardTime(String queueCardTime) {
            this.queueCardTime = queueCardTime;
        }

        public void setWealth(Integer wealth) {
            this.wealth = wealth;
        }

        public void setWealthImg(String wealthImg) {
            this.wealthImg = wealthImg;
        }

        public void setWealthTitle(String wealthTitle) {
            this.wealthTitle = wealthTitle;
        }

        public void setFreeTimesDay(Integer freeTimesDay) {
            this.freeTimesDay = freeTimesDay;
        }

        /**
         * The setters, like the getters, do no validation, so a negative or null count is stored
         * as given.
         */
        public void setFreeTimesMember(Integer freeTimesMember) {
            this.freeTimesMember = freeTimesMember;
        }


    }
}
