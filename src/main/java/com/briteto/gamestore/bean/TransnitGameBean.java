/*
 * Holds five strings as plain data with getters and setters: an accelerator URL and game id,
 * age_remind_img, game_platform_name and platform_return_code. No value is checked or derived, and
 * the class is Serializable.
 */
package com.briteto.gamestore.bean;

import java.io.Serializable;

public class TransnitGameBean implements Serializable {

    /**
     * acceleratorUrl is camelCase while the other fields are snake_case, so any mapping by field
     * name expects exactly that key.
     */
    private String acceleratorUrl;
    private String accelerator_game_id;
    private String age_remind_img;
    private String game_platform_name;
    private String platform_return_code;

    public String getAcceleratorUrl() {
        return acceleratorUrl;
    }

    public void setAcceleratorUrl(String acceleratorUrl) {
        this.acceleratorUrl = acceleratorUrl;
    }

    public String getAccelerator_game_id() {
        return accelerator_game_id;
    }

    public void setAccelerator_game_id(String accelerator_game_id) {
        this.accelerator_game_id = accelerator_game_id;
    }

    public String getAge_remind_img() {
        return age_remind_img;
    }

    public void setAge_remind_img(String age_remind_img) {
        this.age_remind_img = age_remind_img;
    }

    public String getGame_platform_name() {
        return game_platform_name;
    }

    public void setGame_platform_name(String game_platform_name) {
        this.game_platform_name = game_platform_name;
    }

    public String getPlatform_return_code() {
        return platform_return_code;
    }

    public void setPlatform_return_code(String platform_return_code) {
        this.platform_return_code = platform_return_code;
    }
}
