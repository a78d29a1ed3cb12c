package theme;

import android.graphics.Color;

import java.util.Locale;

/**
 * The app's constants and shared values (the callers also name this class Constants and
 * Constant, under several packages): refresh-spinner colours, web page and share addresses,
 * preference keys, the game being queued for and the request language.
 * The base URLs are read by the Retrofit clients; the network layer points them at the server.
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    /** The app's theme colour. */
    public static final int themeColor = Color.parseColor("#3A7BFF");

    /** Colours of the pull-to-refresh spinner (SwipeRefreshLayout.setColorSchemeColors). */
    public static final int[] refreshColors = {themeColor, Color.parseColor("#FF8A00"), Color.parseColor("#2EC76B")};
    public static final int[] colors = refreshColors;
    public static final int[] schemeColors = refreshColors;
    public static final int[] primary = refreshColors;
    public static final int[] primaryColor = refreshColors;
    public static final int[] COLORS = refreshColors;
    public static final int[] COLOR_SCHEME = refreshColors;
    public static final int[] SCHEME_COLORS = refreshColors;
    public static final int[] REFRESH_COLORS = refreshColors;
    public static final int[] SWIPE_REFRESH_COLOR = refreshColors;

    /** Base URLs of the app's API, the Google sign-in API and the cloud-game (rt) API. */
    public static String BASE_URL = "https://api.gamestore.example/";
    public static String BASE_URL_GOOGLE = "https://google-api.gamestore.example/";
    public static String BASE_URL_RT = "https://rt.gamestore.example/";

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
