package com.briteto.roamtool.api;

public class ApiInterface {
    /**
     * Ends with "/" so the paths below are appended without a leading slash.
     */
    public static final String HOST = "https://rt.cloudplay.example/";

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
    public static final String addGamePadLayout = "https://my.cloudplay.example/api/handleAdd";
    public static final String updateGamePadLayout = "https://my.cloudplay.example/api/handleModify";
    public static final String getGamePadLayoutList = "https://my.cloudplay.example/api/handleList";
    public static final String delGamePadLayout = "https://my.cloudplay.example/api/handleDel";
}
