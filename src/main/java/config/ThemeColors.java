package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.common.base.BaseApplication;

/**
 * The backend hosts and the environment switch that Settings offers. The setting "backend.url" (a
 * system property, e.g. http://127.0.0.1:8080/) points every host at that server, so that runs and
 * tests reach the stand-in server on this machine; "backend.url.test" and "backend.url.pre" give
 * the hosts of the test and pre-release environments, and make the switch show in Settings. The
 * choice is read at start, so a switch applies after a restart.
 */
public class ThemeColors {
    private static final String PREFS = "backend_env";
    private static final String KEY_ENV = "env";

    public static boolean testEnabled = System.getProperty("backend.url.test") != null;
    public static boolean preEnabled = System.getProperty("backend.url.pre") != null;

    public static String BASE_URL = host("https://service.example/");
    public static String BASE_URL_RT = host("https://rt.cloudplay.example/");
    public static String BASE_URL_GOOGLE = host("https://service.example/");

    /**
     * The host that the chosen environment's setting names, else the main setting, else the
     * given one. Retrofit needs the trailing "/".
     */
    public static String host(String named) {
        String url = null;
        if (isTestEnv()) {
            url = System.getProperty("backend.url.test");
        } else if (isPreEnv()) {
            url = System.getProperty("backend.url.pre");
        }
        if (url == null) {
            url = System.getProperty("backend.url", named);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static boolean isTestEnv() {
        return testEnabled && "test".equals(env());
    }

    public static boolean isPreEnv() {
        return preEnabled && "pre".equals(env());
    }

    /**
     * Records the environment for the next start: test, pre-release, or production when both are
     * false.
     */
    public static void switchEnv(boolean test, boolean pre) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(KEY_ENV, test ? "test" : pre ? "pre" : "prod").commit();
        }
    }

    private static String env() {
        SharedPreferences prefs = prefs();
        return prefs == null ? "prod" : prefs.getString(KEY_ENV, "prod");
    }

    private static SharedPreferences prefs() {
        Context context = BaseApplication.getAppContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
