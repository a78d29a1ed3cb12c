/*
 * Maps the prop mall list reply with Gson. status and msg report the result, and data wraps a list
 * of items, each with an id, a name, an image URL, a price, a unit string and a sel flag. Unlike
 * most replies here, status and price are boxed Integer fields, so an absent key leaves them null
 * rather than 0.
 */
package com.briteto.gamestore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** api/card/list */
public class PropMallListResposne {

    /**
     * Unboxing this throws NullPointerException when the reply had no status key, for example
     * getStatus() == 1. Check for null first or compare with equals.
     */
    private Integer status;
    private String msg;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            private int id;
            private String name;
            @SerializedName("img_url")
            private String imgUrl;
            /**
             * Boxed like status, so a missing price is null and arithmetic on getPrice() needs a
             * null check. id stays a primitive and reads as 0 when absent.
             */
            private Integer price;
            private String unit;
            /**
             * Not annotated, so it is bound by name if the reply contains it; otherwise it starts
             * false.
             */
            private boolean sel;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public Integer getPrice() {
                return price;
            }

            public void setPrice(Integer price) {
                this.price = price;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public boolean getSel() {
                return sel;
            }

            public void setSel(boolean sel) {
                this.sel = sel;
            }
        }
    }
}
