/*
 * Parsed user record returned by the phone, WeChat and QQ logins, the phone bindings and logout;
 * it is Serializable, so it can be passed whole in an Intent or Bundle.
 */
package com.belbevan.gamestore.entity;

import java.io.Serializable;

/**
 * The logged-in user. act is "login_success" after a login, else the account still needs a phone
 * number.
 */
public class UserInfoEntity implements Serializable {
    private String sn_user_id;
    private String nickname;
    private String headimgurl;
    private int is_member;
    private String member_date;
    private String user_key;
    private String act;

    public String getSn_user_id() {
        return sn_user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getIs_member() {
        return is_member;
    }

    public String getMember_date() {
        return member_date;
    }

    public String getUser_key() {
        return user_key;
    }

    public String getAct() {
        return act;
    }
}
