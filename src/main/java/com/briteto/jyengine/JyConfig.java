/*
 * Central store for device identity and per-session cloud-game settings, reached through the
 * lazily created singleton from getInstance(). init fills the device fields (sn, device_id, pixel,
 * os) from the Application and clears the game fields, and reset clears game fields again between
 * sessions. The decode and render choices combine values set on the SDK side (sdk_decode_type,
 * sdk_decode_format) with the bs_ values, and the SDK value wins when it is set. Static fields
 * hold process-wide device and version data, while instance fields hold the video objects and the
 * session values.
 */
package com.briteto.jyengine;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.bs.httpEntity.PlayGameEntity;
import com.briteto.jyengine.bs.httpEntity.TurnEntity;
import com.briteto.jyengine.bs.httpEntity.decoderBlackListEntity;
import com.briteto.jyengine.input.handle.GameHandleManage;
import com.briteto.jyengine.input.handle.HandleBlack;
import com.briteto.jyengine.utils.MD5;
import com.briteto.jyengine.utils.SharePreUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

public class JyConfig {
    public static String version_code = String.valueOf(2004053);
    public static String version_name = "2.4.53";
    public static String channel_id;
    public static String sn = "";
    public static String model = android.os.Build.MODEL; //设备型号
    public static String manufacturer = android.os.Build.MANUFACTURER;
    public static String device_id = "";
    /**
     * init replaces this with "Android: " followed by the SDK level, so the text format differs
     * before and after init.
     */
    public static String os = "Android" + android.os.Build.VERSION.SDK_INT;
    public static String os_type_ms = "ua";  //和ms通信的设备类型 ios、android、ua
    public static String os_type_bs = "android";
    /**
     * Stays "0x0" until init stores the real screen size.
     */
    public static String pixel = "0x0"; //用户屏幕的实际分辨率
    public static String bsUrl;
    public static final String VIDEO_CODEC_VP8 = "VP8";
    public static final String VIDEO_CODEC_VP9 = "VP9";
    public static final String VIDEO_CODEC_H264 = "H264";
    public static final String VIDEO_CODEC_H265 = "H265";
    public static int sjVirtalHandleDeviceId=-99;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile JyConfig sInstance = null;
    public Application mApplication;
    public EglBase mEglBase;
    public VideoTrack mVideoTrack = null;
    public SurfaceViewRenderer mRemoteRenderer;
    public SurfaceView mRemoteRendererLegacy;
    public SurfaceHolder mSurfaceHolderLegacy;
    public int mVideoWidth;
    public int mVideoHeight;

    /**
     * The lock is taken only while sInstance is still null. The second check inside the lock stops
     * two threads that both saw null from creating two instances.
     */
    public static JyConfig getInstance() {
        if (sInstance == null) {
            synchronized (JyConfig.class) {
                if (sInstance == null) {
                    sInstance = new JyConfig();
                }
            }
        }
        return sInstance;
    }

    public static String getIMEI(Context context) {
        // Each term appends one digit, because % binds before string concatenation; for example, a
        // BOARD of length 13 appends "3". The "35" prefix plus thirteen digits gives fifteen
        // characters.
        String m_szDevIDShort =
                "35" + //we make this look like a valid IMEI
                        Build.BOARD.length() % 10+ Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +
                        Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10
                        + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                        + Build.USER.length() % 10; //13 digits
        // The Android ID is preferred, and when it is empty the stored or newly generated UUID is
        // used instead.
        String serial = getAndroidId(context);
        if (TextUtils.isEmpty(serial)) {
            serial = getUUID(context);
        }
        // The result is "android_" followed by those fifteen characters and then the Android ID or
        // UUID.
        return "android_"+m_szDevIDShort+(TextUtils.isEmpty(serial)?"":serial);
    }

    public static String getScreenSize(Context context) {
        if (context == null) {
            return "";
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Produces text such as "1080x1920", width first, in pixels from the display metrics.
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    public static String getAndroidId(Context context) {
        // Never returns null, because a missing value becomes "".
        String androidID = android.provider.Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidID == null) {
            androidID = "";
        }
        return androidID;
    }

    /**
     * 生成UUID，用于标识当前设备，保存在本地。
     * 本地没有保存时重新生成并保存
     */
    public static String getUUID(Context context) {
        // The UUID is generated once and persisted through SharePreUtil, so later calls and later
        // launches return the same value unless the stored one is cleared.
        String uuid = SharePreUtil.getInstance(context).getUUID();
        if (TextUtils.isEmpty(uuid)) {
            UUID uuid1 = UUID.randomUUID();
            uuid = uuid1.toString();
            SharePreUtil.getInstance(context).setUUID(uuid);
        }
        return uuid;
    }

    /**
     * 正则判断是否为数字
     */
    private boolean isNumeric(String str){
        // The * quantifier also matches the empty string, so "" counts as numeric here.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }



    public String getBoardinfo() {
        try {
            // This block only logs build properties. Any exception in it is logged and does not
            // stop the summary below from being built.
            LogUtil.w("BOARD:"+android.os.Build.BOARD);
            LogUtil.w("BOOTLOADER:"+android.os.Build.BOOTLOADER);
            LogUtil.w("BRAND:"+android.os.Build.BRAND);
            LogUtil.w("CPU_ABI:"+android.os.Build.CPU_ABI);
            LogUtil.w("CPU_ABI2:"+android.os.Build.CPU_ABI2);
            LogUtil.w("DEVICE:"+android.os.Build.DEVICE);
            LogUtil.w("DISPLAY:"+android.os.Build.DISPLAY);
            LogUtil.w("FINGERPRINT:"+android.os.Build.FINGERPRINT);
            LogUtil.w("HARDWARE:"+android.os.Build.HARDWARE);
            LogUtil.w("HOST:"+android.os.Build.HOST);
            LogUtil.w("ID:"+android.os.Build.ID);
            LogUtil.w("MANUFACTURER:"+android.os.Build.MANUFACTURER);
            LogUtil.w("MODEL:"+android.os.Build.MODEL);

            LogUtil.w("PRODUCT:"+android.os.Build.PRODUCT);
            LogUtil.w("TAGS:"+android.os.Build.TAGS);
            LogUtil.w("TIME:"+android.os.Build.TIME);
            LogUtil.w("TYPE:"+android.os.Build.TYPE);
            LogUtil.w("UNKNOWN:"+android.os.Build.UNKNOWN);
            LogUtil.w("USER:"+android.os.Build.USER);
            LogUtil.w("VERSION.CODENAME:"+android.os.Build.VERSION.CODENAME);
            LogUtil.w("VERSION.INCREMENTAL:"+android.os.Build.VERSION.INCREMENTAL);
            LogUtil.w("VERSION.RELEASE:"+android.os.Build.VERSION.RELEASE);
            LogUtil.w("VERSION.SDK_INT:"+android.os.Build.VERSION.SDK_INT);
        }catch (Exception e){
            LogUtil.w("getBoardinfo");
        }

        try {
            // The result looks like " MODEL=x |HARDWARE=y |ID=z |MANUFACTURER=w |CPU=c", with the
            // CPU part taken from getCpuName.
            String boardinfo = " MODEL="+ android.os.Build.MODEL +
                    " |HARDWARE="+ android.os.Build.HARDWARE +
                    " |ID="+ android.os.Build.ID + " |MANUFACTURER="+ android.os.Build.MANUFACTURER ;
            String CPU = "";

            CPU = this.getCpuName();
            boardinfo = boardinfo+" |CPU="+CPU;


            return boardinfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getCpuName() {
        // After the first read the result is cached in cpuName and returned directly.
        if (cpuName != ""){return cpuName;}
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr);
            String text;
            while ((text = br.readLine()) != null) {
                // Splits each line at the first colon that is followed by whitespace, into at most
                // two parts.
                String[] array = text.split(":\\s+", 2);
                // Leaves cpuName holding the last part: the value after the colon when there is
                // one, otherwise the whole line. For example, "Hardware\t: Qualcomm" gives
                // "Qualcomm".
                for (int i = 0; i < array.length; i++) {
                    cpuName = array[i];
                }
                // Reading stops at the first line whose key contains "Hardware" or "hardware". If
                // no such line exists, cpuName ends as the value of the last line read.
                if (array[0].contains("Hardware") || array[0].contains("hardware")){
                    break;
                }
            }
            LogUtil.w("cpuName = " + cpuName);
            return cpuName;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when /proc/cpuinfo cannot be opened or read; cpuName keeps whatever value
        // was set from lines read before that point.
        return "";
    }

    /**
     * Scans the four handle slots of gameHandleManage and returns the index of the first slot
     * whose device id is zero or below, raised to at least 1. It returns 4 when all four slots
     * have positive ids. For example, if slots 0 and 1 are filled and slot 2 is empty the result
     * is 2, and if slot 0 is empty the result is 1.
     */
    public int getJoystickNum(){
        int ret = 0;
        for (int i = 0; i < 4; i++) {
            if (getInstance().gameHandleManage.handles[i].getDevicedId() <= 0) {
                ret = i;
                if (ret <= 0) {
                    ret = 1;
                }
                break;
            }
            ret = 4;
        }
        return ret;
    }

    /**
     * Only the first command is used, and a null or empty list gives 0. Text that isNumeric
     * rejects gives 0. Text that passes but cannot be parsed, such as "" or a value beyond int
     * range like "99999999999", also gives 0 through the caught exception.
     */
    public int getRetData(List<PlayGameEntity.FilterCommand> list) {
        int ret = 0;
        if (list != null && list.size() > 0) {
            PlayGameEntity.FilterCommand command = list.get(0);
            if (isNumeric(command.getRet_data())) {
                try {
                    ret = Integer.parseInt(command.getRet_data());
                } catch (NumberFormatException e) {
                    ret = 0;
                }
            }
        }
        return ret;
    }

    public enum START_GAME_MODE {
        GAME_MODE_NORMAL, //正常启动游戏模式
        GAME_MODE_TAKEOVER, //游戏接管模式
        GAME_MODE_RECONNECT; //游戏重连模式
    }

    public String level_config;
    public String signkey = "";
    public String channel_token = "";
    public int display_grade = 1;
    public boolean able_queue = false;
    public int queue_grade = 1;
    public String save_time = "";
    public String msUrl = "";
    public String msToken = "";
    public int room_id;
    public String game_id = "";
    public String game_name = "";
    public String en_game_name = "";
    public String play_config = "";
    public String game_args = "";
    public String gl_key = "";
    public String gl_ip = "";
    public String sc_id = "";
    public String client_sid = "";
    public String sn_user_id = "";
    public String user_key = "";
    public String room_name = "";
    public ArrayList<TurnEntity> turns;
    public String game_key = "";

    public String start_resolution = "720P";

    public String record_game_time = "";

    public String localIP = "";
    public String location = "";

    public String play_queue_id = "";
    public String queue_pos = "";
    public String gs_name = "";

    public boolean timeoutAlarmEnable = false;
    public int timeoutPreAlarmMAX = 120;
    public int timeOutAlarmMAX = 150;
    public int bs_decode_type = 2;//bs解码类型，1：软解，2：硬解
    public String sdk_decode_format = "";//sdk决定解码格式
    public String bs_decode_format = "";//bs决定解码格式
    public int sdk_decode_type = -1;//sdk决定解码类型
    public ArrayList<HandleBlack> handle_black_list = new ArrayList<>(); //手柄黑名单
    public ArrayList<decoderBlackListEntity> decoder_black_list = new ArrayList<>(); ////解码器黑名单
    /**
     * Holds the handle slots that getJoystickNum reads.
     */
    public GameHandleManage gameHandleManage = new GameHandleManage();
    public List<PlayGameEntity.FilterCommand> commands;
    public byte x_offset = 0;
    public byte y_offset = 0;
    public String ProtocolVersion = "V0";
    public String token = "";
    public String ms_token = "";
    public START_GAME_MODE startGameMode = START_GAME_MODE.GAME_MODE_NORMAL;
    public int monitorNum = 1;
    public boolean enable_restart_game = false;
    public String cpuName = "";
    public int bs_render_type = 1; //bs 传的渲染类型 1-surfaceViewRender 2- surfaceViewRenderLegacy
    public boolean RtcDebug = false;
    public int game_start_max_timeout = 120;

    public byte MimeType;


    /**
     * 初始化设备信息，并清空游戏相关的配置
     *
     * @param application
     */
    public void init(Application application) {
        // The device identity is recomputed here: sn is the MD5 of getIMEI, and device_id is set
        // to the same value.
        this.mApplication = application;
        sn = MD5.getMD5Str(getIMEI(application));
        device_id = sn;
        pixel = getScreenSize(this.mApplication);
        os = "Android: "+android.os.Build.VERSION.SDK_INT;
        // Unlike reset, init also clears client_sid, room_name, play_queue_id and queue_pos, but
        // it leaves startGameMode unchanged.
        msUrl = "";
        game_id = "";
        game_name = "";
        en_game_name = "";
        game_key = "";
        play_config = "";
        gl_key = "";
        gl_ip = "";
        sc_id = "";
        client_sid = "";
        sn_user_id = "";
        room_name = "";
        localIP = "";
        location = "";
        play_queue_id = "";
        queue_pos = "";
    }


    public boolean isMusicStream(){
        //此处修改默认是否为音频流
        return true;
    }


    /**
     * The SDK value wins: sdk_decode_type 1 means software and 2 means hardware. Any other value,
     * such as the default -1, defers to bs_decode_type, where only 1 means software. With the
     * defaults (-1 and 2) the result is true.
     */
    public boolean isDecoderHwAcc() {
        if (sdk_decode_type == 1) {
            return false;
        } else if (sdk_decode_type == 2) {
            return true;
        } else {
            if (bs_decode_type == 1) {
                return false;
            }
            return true;
        }
    }


    /**
     * Legacy rendering applies only with hardware decoding. It is then chosen when bs_render_type
     * is anything but 1, or, for type 1, when the lowercased model contains one of the three
     * listed substrings.
     */
    public boolean isRenderLegacy() {
        //SDK 优先,默认不用切兼容
        if (!isDecoderHwAcc()) {
            LogUtil.d("不用切兼容渲染模式\r\n");
            return false;
        }

        if (bs_render_type != 1) {
            return true;
        } else {
            //sdk type, match type
            String upperCase = Build.MODEL.toLowerCase();
            if (upperCase.contains("mgv2000") || upperCase.contains("yk-k1") || upperCase.contains("cm201-2")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Checked in order: the SDK-chosen format, then the bs_ format, then H264 as the default.
     */
    public String preferredVideoCodec() {
        LogUtil.d("preferredVideoCodec sdk_decode_format0:" + sdk_decode_format);

        if (sdk_decode_format != "") {
            LogUtil.d("preferredVideoCodec sdk_decode_format:" + sdk_decode_format);
            return sdk_decode_format;
        }

        if (bs_decode_format != "") {
            LogUtil.d("preferredVideoCodec bs_decode_format:" + bs_decode_format);
            return bs_decode_format;
        }

        return JyConfig.VIDEO_CODEC_H264;//默认h264
    }

    /**
     * Clears the per-game fields between sessions and returns startGameMode to GAME_MODE_NORMAL.
     * Device identity and decode settings are left as they are.
     */
    public void reset() {
        sc_id = "";
        msUrl = "";
        game_id = "";
        game_name = "";
        en_game_name = "";
        game_key = "";
        play_config = "";
        gl_key = "";
        gl_ip = "";
        sn_user_id = "";
        localIP = "";
        location = "";
        startGameMode = START_GAME_MODE.GAME_MODE_NORMAL;
    }
}
