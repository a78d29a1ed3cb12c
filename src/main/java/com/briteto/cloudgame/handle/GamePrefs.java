/*
 * Default launch settings for the emulator, which Play.emulator passes on as string extras. The
 * constructor fills keyMap from the shared default table.
 */
package com.briteto.cloudgame.handle;

public class GamePrefs
{

    public String game="";
    /**
     * Four colon-separated slots, each -99, the same empty-slot marker that
     * GameHandleBind.sendEvent uses.
     */
    public String players="-99:-99:-99:-99";
    public String keyMap;
    public String sc_id;
    public String sn;//sn口令 设备用户sn
    public String channel_token; //渠道标识
    public String version_code;//十进制版本号码
    public String version_name;//字符串版本号名称
    public String os;
    public String t;//unix时间戳
    public String sign;//sign签名
    public String manufacturer;//设备生产厂商
    public String model;//设备型号
    public String device_id;//设备ID
    public String game_id;//游戏ID


    //传递给MAME启动前的默认按键映射（Android KeyEvent 键值），每个玩家14个
    public static int[] defaultKeyMapping = {
            19, 20, 21, 22, 96, 97, 99,
            100, 102, 103, 109, 108, 104, 105,//P1

            19, 20, 21, 22, 96, 97, 99,
            100, 102, 103, 109, 108, 104, 105,//P2

            19, 20, 21, 22, 96, 97, 99,
            100, 102, 103, 109, 108, 104, 105,//P3

            19, 20, 21, 22, 96, 97, 99,
            100, 102, 103, 109, 108, 104, 105,//P4
    };


    public GamePrefs()
    {
        keyMap = getDefinedKeys();
    }

    /**
     * Joins all 56 table entries (four players of 14 each) with a colon after every one, the last
     * included, e.g. "19:20:21:...:105:".
     */
    public String getDefinedKeys()
    {
        StringBuffer ret = new StringBuffer();
        for (int k = 0; k < defaultKeyMapping.length; k++)
        {
            ret.append(defaultKeyMapping[k] + "" + ":");
        }
        return ret.toString();
    }
}
