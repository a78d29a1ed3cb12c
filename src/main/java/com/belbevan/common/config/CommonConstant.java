/*
 * Public static settings that are read and written across the program. Only BASE_URL is computed,
 * once, when the class loads.
 */
package com.belbevan.common.config;

/**
 * Settings shared by the store and the engine. WhaleCloud.initEngine replaces BASE_URL,
 * CHANNEL_TOKEN and SIGN_KEY with the host's values.
 */
public class CommonConstant {
    /**
     * The backend; the setting "backend.url" (a system property, as for the main program) points
     * it at the server on this machine.
     */
    public static String BASE_URL = baseUrl(System.getProperty("backend.url", "https://service.example/"));
    public static String CHANNEL_TOKEN = "";
    public static String SIGN_KEY = "";
    public static String SN = "";
    public static boolean IS_BOX = false;
    public static boolean IS_SHOW_OSD = false;
    public static boolean ENABLE_NOKEY_TIME_OUT = false;
    public static int nokey_time_out = 0;
    public static String gsName = "";

    private static String baseUrl(String url) {
        // Ensures a trailing slash, so a value ending in /api becomes /api/ and paths appended to
        // it stay under it.
        return url.endsWith("/") ? url : url + "/";
    }
}
