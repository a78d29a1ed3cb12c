package com.briteto.gamestore.bean;

/**
 * qq和微信绑定
 */
public class WxQqBindResponse {
}
