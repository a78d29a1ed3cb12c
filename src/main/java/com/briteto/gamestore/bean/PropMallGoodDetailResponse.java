/*
 * Maps the detail reply for one prop mall item with Gson. status and msg report the result, and
 * data holds the item's name, description, integer price and image URL. Only imgUrl needs
 * @SerializedName, binding it to img_url; the other fields match their JSON keys by name.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

/** api/card/detail */
public class PropMallGoodDetailResponse {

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

        private String name;
        private String desc;
        /**
         * An int, so a fractional price such as 9.5 in the JSON makes Gson fail to parse the
         * reply, and a missing price reads as 0.
         */
        private int price;
        @SerializedName("img_url")
        private String imgUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
