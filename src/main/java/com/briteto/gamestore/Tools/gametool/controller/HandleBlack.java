/*
 * Holds one blacklist entry; ControllerManager treats a device as blacklisted when its name
 * contains key_word, and does not read device_name.
 */
package com.briteto.gamestore.Tools.gametool.controller;

public class HandleBlack {

    private String device_name;
    private String key_word;

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getKey_word() {
        return key_word;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }
}
