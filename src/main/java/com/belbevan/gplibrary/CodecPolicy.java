/*
 * Holds the soft-decode device list in one static field, which setSoftWhiteList replaces.
 */
package com.belbevan.gplibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * Which devices decode the stream in software: the models on the white list that the host sets.
 */
public class CodecPolicy {
    private static List<String> sSoftWhiteList = new ArrayList<>();

    public static void setSoftWhiteList(List<String> deviceList) {
        // Null becomes an empty list, and copying keeps later changes to the caller's list out.
        sSoftWhiteList = deviceList == null ? new ArrayList<String>() : new ArrayList<>(deviceList);
    }
}
