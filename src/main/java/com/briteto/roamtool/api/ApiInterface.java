package com.briteto.roamtool.api;

import theme.ThemeColors;

public class ApiInterface {
    /**
     * Ends with "/" so the paths below are appended without a leading slash.
     */
    public static final String HOST = url("https://rt.cloudplay.example/");

    public static final String initLoading = HOST + "api/init";
    public static final String initApi = HOST + "init";
    public static final String getMsLimit = HOST + "api/device/getMsLimit";
    public static final String applyConversation = HOST + "api/device/applyConnection";
    public static final String getTurns = HOST + "api/device/getTurns";
    public static final String report = HOST + "api/user/logger";
    public static final String clearDevice = HOST + "api/device/clear";
    public static final String conversationQualityCollect = HOST + "api/uaQuality";
    public static final String conversationInfoCollect = HOST + "api/uaServiceInfo";

    /**
     * The gamepad layout endpoints use a different host from HOST.
     */
    public static final String addGamePadLayout = url("https://my.cloudplay.example/api/handleAdd");
    public static final String updateGamePadLayout = url("https://my.cloudplay.example/api/handleModify");
    public static final String getGamePadLayoutList = url("https://my.cloudplay.example/api/handleList");
    public static final String delGamePadLayout = url("https://my.cloudplay.example/api/handleDel");

    /**
     * The URL with its scheme and host replaced by the host of the setting "backend.url" (see
     * ThemeColors.host), so that runs and tests reach the stand-in server; without the setting it
     * stays as it is.
     */
    public static String url(String named) {
        int slash = named.indexOf('/', named.indexOf("://") + 3);
        String host = slash < 0 ? named : named.substring(0, slash + 1);
        String path = slash < 0 ? "" : named.substring(slash + 1);
        return ThemeColors.host(host) + path;
    }
}
