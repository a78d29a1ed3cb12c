/*
 * Holds app-wide compile-time flags and the WeChat and QQ app IDs.
 */
package com.belbevan.gamestore.base;

public class Constant {

    public static final boolean IS_INTERNET = true;

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
}
