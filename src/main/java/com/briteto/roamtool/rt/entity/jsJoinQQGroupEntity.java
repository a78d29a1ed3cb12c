/*
 * Two public text fields that the page's JSON fills; either is null when omitted.
 */
package com.briteto.roamtool.rt.entity;

/**
 * What the portal page hands over to join a QQ group.
 */
public class jsJoinQQGroupEntity {
    public String url;
    public String key;
}
