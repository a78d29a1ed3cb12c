/*
 * Gathers the cloud and remote play session's shared state and code tables in one class. Mutable
 * public static fields hold session values such as the token, game mode, game name, scene id,
 * server responses, device ids, joystick settings and RTC config. Any code can read or overwrite
 * them, so what they hold depends on the order in which other code assigns them. Final int and
 * String constants define separate code ranges for key combos, RTC status, control modes and
 * remote errors, plus ad and verification types, and requestPermission asks for the session's
 * permission set.
 */
package com.briteto.gamestore.Tools.rt;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.briteto.gamestore.Tools.PermissionUtil;
import com.briteto.gamestore.bean.game.ConversationInfoBean;
import com.briteto.gamestore.bean.game.InitApiBean;
import com.briteto.gamestore.bean.game.MsLimitBean;
import com.briteto.gamestore.bean.game.TurnsInfo;

import java.util.ArrayList;
import java.util.List;

public class RtConstants {


    /**
     * 1 开启鼠标相对模式
     */
    public static int bs_render_type = 1;


    /**
     * 组合键编码
     */
    public static int KEYBOARD_COMBINE_CODE_CTRL_ALT_DEL = 0x01000000;
    /**
     * These combination codes share the 0x01000000 base and differ only in the low bits, 0 through
     * 3; they are not final, so they can be reassigned at runtime while the COMBO_ copies below
     * stay fixed.
     */
    public static int KEYBOARD_COMBINE_CODE_TASK_MANAGER = 0x01000001;
    public static int KEYBOARD_COMBINE_CODE_RESOURCE_MANAGER = 0x01000002;
    public static int KEYBOARD_COMBINE_CODE_CUSTOM = 0x01000003;
    /** The same combination codes under the names the input code uses. */
    public static final int COMBO_CTRL_ALT_DEL = 0x01000000;
    public static final int COMBO_CTRL_SHIFT_ESC = 0x01000001;
    public static final int COMBO_W_E = 0x01000002;
    public static final int COMBO_CUSTOM = 0x01000003;
    /**
     * COMBINE_KEY_CODE, COMBINE and combineKeyCode are all aliases for COMBO_CUSTOM, 0x01000003.
     */
    public static final int COMBINE_KEY_CODE = COMBO_CUSTOM;
    public static final int COMBINE = COMBO_CUSTOM;
    public static final int combineKeyCode = COMBO_CUSTOM;



    /**
     * auth 接口token
     */
    public static String userToken = "";

    public static String userTokenOld = "";


    /**
     * Values that gameMode is compared against; gameMode starts as an empty string, so it matches
     * none of them until assigned.
     */
    public static final String GAME_MODE_CLOUD = "cloud";
    public static final String GAME_MODE_ROOM = "room";
    public static final String GAME_MODE_DEVICE = "device";
    public static final String GAME_MODE_EMULATOR = "emulator";
    public static final String GAME_MODE_H5 = "h5";

    //用于标识游戏模式，是云游模式或者房费模式，在自由游戏时房费模式不需要继续计算时间
    public static String gameMode = "";

    //当前游戏名称
    public static String gameName = "";


    //应用场景(注：用于区分云，房间)
    public static String sc_id = "";



    /**
     * 云游戏ms登录返回实体
     */
    public static ConversationInfoBean conversationInfoBean;

    /**
     * initapi数据实体
     */
    public static InitApiBean initApiBean;

    /**
     * 自由转制
     */
    public static TurnsInfo turnsInfo;

    /**
     * 远程控制ID
     */
    public static String serverDeviceId;
    public static String roomDeviceId;

    public static final String TAG_LOGIN_MS = "sign_in";
    public static final String TAG_FORM_CLIENT = "CLI";
    public static final String TAG_ANDROID_MS = "UA";
    /**
     * TAG_REMOTE_CON and TAG_ROOM_CON hold the same strings as GAME_MODE_DEVICE and
     * GAME_MODE_ROOM.
     */
    public static final String TAG_REMOTE_CON = "device";
    public static final String TAG_ROOM_CON = "room";

    /**
     * rightJoyStick starts enabled and rightJoyStickDelicacy starts at 1; both are mutable and
     * shared by every reader.
     */
    public static boolean rightJoyStick = true;
    public static int rightJoyStickDelicacy = 1;


    public static MsLimitBean msLimitBean;

    //RTC连接状态 成功，断开、关闭，失败
    public static final int RTC_CONNECT_SUCCESS = 0x2001;
    public static final int RTC_CONNECT_DISCONNECT = 0x2002;
    public static final int RTC_CONNECT_CLOSE = 0x2003;
    public static final int RTC_CONNECT_FAILED = 0x2004;
    public static final int RTC_CONNECT_OTHER_STATUS = 0x2005;


    /**
     * RTC status codes sit in 0x2001–0x2005, remote errors in 0x1001–0x1007 and these control
     * modes in 0x3001–0x3005, so a code from one group never equals a code from another.
     */
    public static final int ctrl_mode_game_pad = 0x3001;
    public static final int ctrl_mode_key_mouse = 0x3002;
    public static final int ctrl_mode_full_key_board = 0x3003;
    public static final int ctrl_mode_custom_game_pad = 0x3004;
    public static final int ctrl_mode_custom_key_mouse = 0x3005;


    /**
     * 房费模式给主控端发远程请求的错误码
     */
    public static final int TYPE_REMOTE_ERROR_OTHER = 0x1001;
    public static final int TYPE_REMOTE_REFUSE_APPLY = 0x1002;
    public static final int TYPE_REMOTE_CONNECT_RTC_FAIL = 0x1003;
    public static final int TYPE_JOIN_ROOM_FAIL = 0x1004;
    public static final int TYPE_SETTING_FAIL = 0x1005;
    public static final int TYPE_REMOTE_PSW_VERIFY_PSW_FAIL = 0x1006;
    public static final int TYPE_REMOTE_PSW_VERIFY_ERROR = 0x1007;




    public final static String VIDEO_CODEC_H264 = "H264";
    public final static String VIDEO_CODEC_H265 = "H265";

    /**
     * RTC连接自定义配置
     */
    public static CloudConfig cloudConfig;

    public static class CloudConfig {
        public CloudConfig() {
        }

        /**
         * A new CloudConfig starts with decode_type 2 and decode_format "auto"; the static
         * cloudConfig field stays null until an instance is assigned to it.
         */
        public int decode_type = 2;
        public String decode_format = "auto";
    }


    /**
     * 广告视频Type定义
     */
    public static  final int AD_TYPE_0 = 0;
    public static  final int  AD_TYPE_1_BD = 1;
    public static  final int AD_TYPE_2_CSJ = 2;
    public static  final int AD_TYPE_3_SMATO = 3;
    public static  final int AD_TYPE_4_CSJ_REWARD = 4;
    public static  final int AD_TYPE_5_BLOOM = 5;










    /**
     * 验证方式
     *
     * 非人工 0x01
     * 随机 0x02
     * 证书 0x03
     * 复合 0x04
     */
    public final static int VERIFY_TYPE_MANUAL= 0x01;
    public final static int VERIFY_TYPE_PASSWORD= 0x02;
    public final static int VERIFY_TYPE_CERTIFICATE= 0x03;
    public final static int VERIFY_TYPE_COMPLEX= 0x04;
    /**
     * Builds the permission list in order, adding REQUEST_INSTALL_PACKAGES only on API 23 (M) and
     * newer, then hands the whole array to PermissionUtil in one request.
     */
    public static final void requestPermission(Activity activity) {
        List<String> list = new ArrayList();
        list.add(Manifest.permission.INTERNET);
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.add(Manifest.permission.ACCESS_NETWORK_STATE);
        list.add(Manifest.permission.ACCESS_WIFI_STATE);
        list.add(Manifest.permission.VIBRATE);
        list.add(Manifest.permission.WAKE_LOCK);
        list.add(Manifest.permission.BLUETOOTH);
        list.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            list.add(Manifest.permission.REQUEST_INSTALL_PACKAGES);
        }
        // toArray with a zero-length array returns a new String array sized to the list, nine
        // entries below API 23 and ten from API 23 on.
        PermissionUtil.requestPermission(activity, list.toArray(new String[0]));
    }





}
