/*
 * Static helpers with no state of their own. Sign-in, game, queue and room state are all read from
 * and written to SpUtils keys, so every caller sees the same values. A cleared key holds an empty
 * string, which getPrefOrNull reads back as null. The end of a game and leaving a queue are
 * announced on the default EventBus instead of being handled here. Every helper that takes a
 * Context accepts null and then falls back to the application from Utils.getApp().
 */
package app.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.briteto.gamestore.Tools.gametool.GameSPTool;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.model.QueueEvent;
import gameevent.GameStopEvent;
import utils.SpUtils;

/**
 * App-wide helpers of the game store (the callers also name this class AppUtils): the signed-in
 * user and membership, this app and device, values from the settings store, game and queue state,
 * and number and time formatting. User and game state live in {@link SpUtils} under the keys the
 * screens write.
 */
public final class AppHelper {

    private AppHelper() {
    }

    // ---- values from the settings store ----

    /** The stored string; null when the key is absent or holds an empty string (the cleared state). */
    public static String getPrefOrNull(String key) {
        // TextUtils.isEmpty covers both null and "", so a key cleared by writing "" (as the clear
        // helpers below do) reads the same as a key that was never written.
        String value = SpUtils.getPrefOrNull(key);
        return TextUtils.isEmpty(value) ? null : value;
    }

    public static String getSpString(String key) {
        return getPrefOrNull(key);
    }

    public static String getValue(String key) {
        return getPrefOrNull(key);
    }

    // ---- the signed-in user ----

    /** The login token; null when nobody is signed in. */
    public static String getUserToken() {
        return getPrefOrNull("user_token");
    }

    /** The signed-in user's key, name and head picture; null when nobody is signed in. */
    public static Map<String, String> getUserInfo() {
        // The token is the only sign of a session; without it the name and picture keys are not
        // read, even if they still hold values.
        if (getUserToken() == null) {
            return null;
        }
        Map<String, String> info = new HashMap<>();
        // Missing keys default to "", so once a token exists the map always has all three entries.
        info.put("user_key", SpUtils.getString("user_key", ""));
        info.put("nick_name", SpUtils.getString("nick_name", ""));
        info.put("headimgurl", SpUtils.getString("headimgurl", ""));
        return info;
    }

    /**
     * True when somebody is signed in. Otherwise, when {@code openLogin} is true, the login screen
     * is opened.
     */
    public static boolean checkLogin(Context context, Boolean openLogin) {
        if (getUserToken() != null) {
            return true;
        }
        // Boolean.TRUE.equals treats a null openLogin as false instead of failing on unboxing.
        if (Boolean.TRUE.equals(openLogin)) {
            Context c = context != null ? context : Utils.getApp();
            // The login screen is named by a class string and resolved at run time, so renaming
            // that class is not caught by the compiler.
            Intent intent = new Intent().setClassName(c, "com.briteto.gamestore.ui.activity.LoginActivity");
            // The context may be the application fallback, and starting an activity from a
            // non-activity context needs FLAG_ACTIVITY_NEW_TASK or Android throws.
            if (!(c instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            c.startActivity(intent);
        }
        return false;
    }

    /** The user is a member ("is_open" is "1"). */
    public static boolean isVip() {
        // Any value other than exactly "1", including a missing key, counts as not a member.
        return "1".equals(SpUtils.getString("is_open", ""));
    }

    /**
     * Floating-ball access follows membership, so the two always give the same answer.
     */
    public static boolean isFloatOpen() {
        return isVip();
    }

    public static String getAccountCoin() {
        return GameSPTool.getAccountCoin();
    }

    /** The balance a queue payment is offered against: the user's diamonds. */
    public static String getPayOption() {
        return GameSPTool.getAccountDiamond();
    }

    // ---- this app and this device ----

    private static PackageInfo packageInfo(Context context) {
        Context c = context != null ? context : Utils.getApp();
        try {
            // Flag 0 asks for no extra package details; only the version fields are read.
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A null here makes the version getters below return 0 or "".
            return null;
        }
    }

    /**
     * The int versionCode is deprecated on newer SDKs in favour of a long code; it is still read
     * here, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        return getAppVersionCode(context);
    }

    public static String getVersionName(Context context) {
        return getAppVersionName(context);
    }

    /** 1 when {@code v1} is the newer dotted version, -1 when {@code v2} is, 0 when they are equal. */
    public static int compareVersion(String v1, String v2) {
        // Null counts as "". split takes a regex, so the dot is escaped; for example "1.10" splits
        // into ["1", "10"].
        String[] a = (v1 == null ? "" : v1.trim()).split("\\.");
        String[] b = (v2 == null ? "" : v2.trim()).split("\\.");
        // Missing parts count as 0, so "1.2" equals "1.2.0". Parts compare as numbers, so "1.10"
        // is newer than "1.9" because 10 > 9, where a text comparison would say otherwise.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? parseLong(a[i]) : 0;
            long y = i < b.length ? parseLong(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * A part that is not a number, such as "2b" or "", parses as 0 instead of throwing, so "1.2b"
     * compares equal to "1.0".
     */
    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The channel the app was installed from. */
    public static String getChannel() {
        return GameSPTool.getChannel();
    }

    public static String getChannelKey() {
        return getChannel();
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        Context c = context != null ? context : Utils.getApp();
        // ANDROID_ID may come back null; it is turned into "" so getDeviceId only has to test for
        // emptiness.
        String id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** This device's id (the "sn" the server knows it by): its Android id, else one made once and kept. */
    public static String getDeviceId(Context context) {
        String id = getAndroidId(context);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // With no Android id, a random id is made on the first call and stored under "device_sn",
        // so later calls return that same value.
        String kept = SpUtils.getString("device_sn", "");
        if (kept.isEmpty()) {
            // A UUID string has 36 characters, four of them dashes, so the stored id is 32 hex
            // characters.
            kept = UUID.randomUUID().toString().replace("-", "");
            SpUtils.putString("device_sn", kept);
        }
        return kept;
    }

    /** The IMEI where the app may read it; "" otherwise. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // A missing or refused phone permission raises a runtime exception, which is caught here
        // and returned as "".
        try {
            TelephonyManager tm = (TelephonyManager) (context != null ? context : Utils.getApp())
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getImei();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The CPU's hardware name from /proc/cpuinfo, else the board's. */
    public static String getCpuName() {
        // try-with-resources closes the reader on every path, including the early return on a
        // match.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Only the first line that starts with "Hardware" and contains a colon counts; for
                // example "Hardware\t: ABC" gives "ABC" after trimming. Devices without such a
                // line fall through to Build.HARDWARE.
                if (line.startsWith("Hardware") && line.contains(":")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (Exception e) {
            // no cpuinfo: fall back to the board name
        }
        return Build.HARDWARE;
    }

    /** The activity on top, the one screens share to and start from. */
    public static Activity getActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static Application getCurrentApplication() {
        return Utils.getApp();
    }

    /** The screen has a cutout (notch). */
    public static boolean hasNotch(Activity activity) {
        // DisplayCutout exists only from API 28 (P), so older devices always report no notch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        // getRootWindowInsets is null until the decor view is attached, so calling this before the
        // window is shown reports no notch.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout != null;
    }

    public static void copyToClipboard(String text, Context context) {
        Context c = context != null ? context : Utils.getApp();
        ClipboardManager cm = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" is only the clip's description; what gets pasted is the text argument.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Closes every screen of the app. */
    public static void exitApp(Activity activity) {
        // Every activity that ActivityUtils tracks is finished, not only the one passed in; the
        // process itself is not ended here.
        ActivityUtils.finishAllActivities();
    }

    // ---- game and queue state ----

    /** Forgets the queue the user waits in. */
    public static void clearQueueInfo() {
        // Clearing writes "" instead of removing the keys; getPrefOrNull reads "" as absent.
        SpUtils.putString("game_queue_id", "");
        SpUtils.putString("game_queue_num", "");
    }

    /** Forgets the game the user plays or queues for. */
    public static void clearGameCache() {
        // The queue keys are cleared as well. The room game keys are separate and stay set.
        clearQueueInfo();
        SpUtils.putString("game_id_current", "");
        SpUtils.putString("game_key_current", "");
        SpUtils.putString("game_name_current", "");
        SpUtils.putString("game_float_img", "");
        SpUtils.putString("sc_id", "");
    }

    /** Forgets the room game the user plays or queues for. */
    public static void clearRoomGameCache() {
        // These keys are independent of clearGameCache, so a full reset needs both calls.
        SpUtils.putString("room_game_queue_id", "");
        SpUtils.putString("room_game_queue_pos", "");
        SpUtils.putString("room_game_scid", "");
        SpUtils.putString("room_game_key", "");
        SpUtils.putString("room_game_id", "");
    }

    /** Back to no game: the state is cleared along with the queue. */
    public static void resetGameState(Activity activity) {
        // Only the state and queue keys are cleared; the current game's id, key and name remain
        // until clearGameCache runs.
        SpUtils.putString("user_game_state", "");
        clearQueueInfo();
    }

    /** The cloud game has ended: its state is forgotten and the end is announced. */
    public static void stopCloudGame(Activity activity) {
        // The state is cleared before the post, so subscribers that run during the post already
        // see no game.
        clearGameCache();
        EventBus.getDefault().post(new GameStopEvent());
    }

    /** Leaves the room game's queue (the queue service stops it). */
    public static void cancelQueue(Activity activity) {
        // No keys are cleared here; clearing is left to whatever handles the event.
        EventBus.getDefault().post(new QueueEvent("JYService_room", "stop_LineUp"));
    }

    /** Keeps the queue going in the floating ball once the queue screen is left. */
    public static void showQueueFloat(Activity activity) {
        // Only a flag is stored, as "1"; this method does not show the floating ball itself.
        SpUtils.putString("tmp_is_float_open", "1");
    }

    /** The activity window's brightness, 0 to 1. */
    public static void setScreenBrightness(float brightness, Activity activity) {
        // The brightness applies to this window only while it is in front and leaves the system
        // setting unchanged; -1 (BRIGHTNESS_OVERRIDE_NONE) goes back to the system value.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.screenBrightness = brightness;
        activity.getWindow().setAttributes(layoutParams);
    }

    /** The badge image of a ranking row: gold, silver and bronze for the first three, then a plain one. */
    public static int getStyleResId(int position) {
        String name;
        switch (position) {
            case 0:
                name = "ic_ranking_one";
                break;
            case 1:
                name = "ic_ranking_two";
                break;
            case 2:
                name = "ic_ranking_three";
                break;
            default:
                name = "ic_ranking_other";
                break;
        }
        // getIdentifier looks the mipmap up by name at run time and returns 0 when it is missing;
        // position 5 or any negative position gives ic_ranking_other.
        Context app = Utils.getApp();
        return app.getResources().getIdentifier(name, "mipmap", app.getPackageName());
    }

    // ---- checks and formatting ----

    /** Null, or an empty text, array or collection. */
    public static boolean isEmptyValue(Object value) {
        // Any other type, such as a Map or a number, always counts as not empty.
        if (value == null) {
            return true;
        } else if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        } else if (value instanceof Object[]) {
            return ((Object[]) value).length == 0;
        } else if (value instanceof java.util.Collection) {
            return ((java.util.Collection<?>) value).isEmpty();
        }
        return false;
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isNullOrBlank(String value) {
        // Unlike isEmptyValue, text made only of whitespace counts as blank here.
        return value == null || value.trim().isEmpty();
    }

    /** Digits only, as a phone number is typed. */
    public static boolean isInteger(String value) {
        // matches requires the whole string to be digits, so "", "-1" and "1 2" all fail; there is
        // no length limit.
        return value != null && value.matches("\\d+");
    }

    /** A score out of 10 as stars out of 5. */
    public static float divideByTwo(float score) {
        // No rounding is applied; for example 7.5 becomes 3.75.
        return score / 2f;
    }

    /** A price with at most two decimals and no trailing zeros: 12.5, 10, 9.99. */
    public static String formatFloat(float value) {
        // Values are rounded to two places: 12.5f gives "12.5", 10f gives "10", and 9.999f rounds
        // to "10". The pattern has no grouping, and the decimal mark follows the default locale.
        return new DecimalFormat("0.##").format(value);
    }

    public static String formatFloat(Number value) {
        // A null number prints "0".
        return value == null ? "0" : formatFloat(value.floatValue());
    }

    /** A number written as text, formatted as {@link #formatFloat(float)}; text that is no number is returned as it is. */
    public static String formatFloat(String value) {
        try {
            // Float.parseFloat throws NullPointerException on null, which is caught too, so null
            // comes back as null.
            return formatFloat(Float.parseFloat(value));
        } catch (NumberFormatException | NullPointerException e) {
            return value;
        }
    }

    /** A number of seconds as hours and minutes: "1小时5分钟", "45分钟", "0分钟". */
    public static String formatDuration(long seconds) {
        // Negative input is clamped to 0 and leftover seconds are dropped. For example, 3930 s
        // gives 65 min, which is 1 h and 65 % 60 = 5 min, so "1小时5分钟".
        long minutes = Math.max(seconds, 0) / 60;
        long hours = minutes / 60;
        return hours > 0 ? hours + "小时" + (minutes % 60) + "分钟" : minutes + "分钟";
    }

    public static String formatDuration(String seconds) {
        // The text goes through the same lenient parseLong, so null, "" or "abc" all give "0分钟".
        return formatDuration(parseLong(seconds == null ? "" : seconds));
    }
}
