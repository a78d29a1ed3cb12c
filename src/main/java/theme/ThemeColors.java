/*
 * Holds the app's shared constants and a few mutable statics. The API hosts are resolved once,
 * when the class first loads. Each host() call takes the test or pre-release host when that
 * environment is both set by a system property and chosen in the "backend_env" preferences, then
 * falls back to "backend.url", then to the built-in default. switchEnv only writes the choice, so
 * the hosts change at the next process start.
 */
package theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.android.common.base.BaseApplication;

import java.util.Locale;

/**
 * The app's constants and shared values (the callers also name this class Constants and
 * Constant, under several packages): refresh-spinner colours, web page and share addresses,
 * preference keys, the game being queued for and the request language.
 * The base URLs are read by the Retrofit clients; a setting points them at the server.
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    /** Colours of the pull-to-refresh spinner (SwipeRefreshLayout.setColorSchemeColors). */
    public static final int[] refreshColors = {Color.parseColor("#3A7BFF"), Color.parseColor("#FF8A00"), Color.parseColor("#2EC76B")};
    /**
     * Every alias names the same array object, so changing an element through any one of them
     * changes it for all.
     */
    public static final int[] colors = refreshColors;
    public static final int[] schemeColors = refreshColors;
    public static final int[] primary = refreshColors;
    public static final int[] primaryColor = refreshColors;
    public static final int[] COLORS = refreshColors;
    public static final int[] COLOR_SCHEME = refreshColors;
    public static final int[] SCHEME_COLORS = refreshColors;
    public static final int[] REFRESH_COLORS = refreshColors;
    public static final int[] SWIPE_REFRESH_COLOR = refreshColors;

    /**
     * Base URLs of the app's API, the Google sign-in API and the cloud-game (rt) API, and the
     * environment switch that Settings offers. The setting "backend.url" (a system property, e.g.
     * http://127.0.0.1:8080/) points every host at that server, so that runs and tests reach the
     * stand-in server on this machine; "backend.url.test" and "backend.url.pre" give the hosts of
     * the test and pre-release environments and make the switch show in Settings. The choice is
     * read at start, so a switch applies after a restart.
     */
    public static boolean testEnabled = System.getProperty("backend.url.test") != null;
    /**
     * These two flags must be declared above the hosts. Static fields initialise in order, and
     * host() reads the flags while BASE_URL is being set. If they were moved below, they would
     * still be false at that point and the environment choice would be ignored.
     */
    public static boolean preEnabled = System.getProperty("backend.url.pre") != null;
    /**
     * Resolved at class load; a later switchEnv does not change it within the same run.
     */
    public static String BASE_URL = host("https://service.example/");
    public static String BASE_URL_GOOGLE = host("https://service.example/");
    public static String BASE_URL_RT = host("https://rt.cloudplay.example/");

    /**
     * The host that the chosen environment's setting names, else the main setting, else the
     * given one, with the trailing "/" that Retrofit needs.
     */
    public static String host(String named) {
        // Example: with "test" stored and backend.url.test set, that property wins. With "test"
        // stored but no test property, isTestEnv is false, and pre does not match either. The url
        // stays null, so backend.url or the given default is used.
        String url = null;
        if (isTestEnv()) {
            url = System.getProperty("backend.url.test");
        } else if (isPreEnv()) {
            url = System.getProperty("backend.url.pre");
        }
        if (url == null) {
            url = System.getProperty("backend.url", named);
        }
        // Adds the trailing slash that Retrofit's relative paths need, so a host ending in a port
        // number gets "/" appended; a value already ending in "/" is kept.
        return url.endsWith("/") ? url : url + "/";
    }

    public static boolean isTestEnv() {
        // Both conditions must hold: a test host is configured and the stored choice is "test".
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
        SharedPreferences prefs = envPrefs();
        if (prefs != null) {
            // commit writes synchronously, so the choice is on disk before a restart. With no
            // application context nothing is stored. When both arguments are true, "test" is
            // recorded, because test is checked first.
            prefs.edit().putString("env", test ? "test" : pre ? "pre" : "prod").commit();
        }
    }

    private static String env() {
        SharedPreferences prefs = envPrefs();
        // Before the application context exists, or when nothing has been stored yet, the
        // environment counts as production.
        return prefs == null ? "prod" : prefs.getString("env", "prod");
    }

    private static SharedPreferences envPrefs() {
        Context context = BaseApplication.getAppContext();
        return context == null ? null : context.getSharedPreferences("backend_env", Context.MODE_PRIVATE);
    }

    /** The cloud-game service the game SDK signs in to (WhaleCloud.sdkLoading's url). */
    public static String themeColor = host("https://cloud.gamestore.example/");

    /** The share page; a share link is this with "?share_key=...". */
    public static final String SHARE_URL = "https://h5.gamestore.example/share";
    public static final String shareUrl = SHARE_URL;
    public static final String shareBaseUrl = SHARE_URL;

    /** Web pages: a notice's detail (followed by its id), a game's guide (followed by the game id), ... */
    public static final String NOTICE_DETAIL_URL = "https://h5.gamestore.example/notice?id=";
    public static final String announcementDetailUrl = NOTICE_DETAIL_URL;
    public static final String guideUrl = "https://h5.gamestore.example/guide?game_id=";
    public static final String sdkListUrl = "https://h5.gamestore.example/sdk_list";
    public static final String APP_GAME_HOST = "https://h5.gamestore.example/games";
    public static final String MEMBER_SERVICE = "https://h5.gamestore.example/member_service";
    public static final String INVITATION_URL = "https://h5.gamestore.example/invitation";

    /** Preference keys. */
    public static final String KEY_ACTIVITY_FLOAT_BALL = "activity_float_ball";
    public static final String activityFloatBallKey = KEY_ACTIVITY_FLOAT_BALL;
    public static final String KEY_BUSINESS_ACCESS = "business_access";
    public static final String BUSINESS_ACCESS_KEY = KEY_BUSINESS_ACCESS;
    public static final String KEY_HOME_IMAGE_SHOWN = "home_image_shown";
    public static final String KEY_IS_MAIN = "current_activity";
    public static final String KEY_SHOW_FLOAT = "tmp_is_float_open";
    public static final String TEMP_FLAG_KEY = "temp_flag";

    /** The id of the game the user is queued for; "" when none. */
    public static String queueGameId = "";

    /** The language sent with each request (the app's locale). */
    public static String languages = Locale.getDefault().toLanguageTag();
}
