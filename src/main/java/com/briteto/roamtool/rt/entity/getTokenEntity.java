/*
 * Status, message and a nested token; data is null when the answer omits it.
 */
package com.briteto.roamtool.rt.entity;

/**
 * Answer of jyapi/getToken: the cloud platform's token.
 */
public class getTokenEntity {
    public int status;
    public String msg;
    public Data data;

    public static class Data {
        public String token;
    }
}
