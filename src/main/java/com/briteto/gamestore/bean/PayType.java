package com.briteto.gamestore.bean;

/**
 * The constant names are the string form; renaming one changes name(), valueOf and Gson's mapping.
 */
public enum PayType {
    alipay,//支付宝
    unionpay,//云闪付
    weixinpay,//微信
    yeepay//快捷支付
}
