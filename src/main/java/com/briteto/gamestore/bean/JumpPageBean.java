/*
 * Holds five strings (jump_type, jump_page, jump_id, url and title) with plain getters and setters
 * and no checks. It does not implement Serializable. jump_id is text here, while MultImgRep's
 * ImgBean holds a field of the same name as an int.
 */
package com.briteto.gamestore.bean;

public class JumpPageBean {
    private String jump_type;
    private String jump_page;
    private String jump_id;
    private String url;
    private String title;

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

    public String getJump_id() {
        return jump_id;
    }

    public void setJump_id(String jump_id) {
        this.jump_id = jump_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
