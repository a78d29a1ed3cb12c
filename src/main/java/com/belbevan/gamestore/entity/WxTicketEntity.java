/*
 * Answer of wechatTicket, handed to the login view's wechatTicketResult.
 */
package com.belbevan.gamestore.entity;

public class WxTicketEntity {
    /** The sdk_ticket that signs a WeChat QR-code login. */
    private String ticket;

    public String getTicket() {
        return ticket;
    }
}
