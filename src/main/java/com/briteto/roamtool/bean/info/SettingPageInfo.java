/*
 * Holds the settings page values, with each field starting at a default so an unset option still
 * has a value. Most string setters ignore an empty argument and keep the current value. setRumble,
 * setRight_joystick, setShow_face_level, setVirtualButtonShow and setIsDemo store whatever they
 * get. setPixel alone translates its input, turning a numeric code into a resolution label before
 * storing.
 */
package com.briteto.roamtool.bean.info;

import com.miretix.util.BaseUtil;

public class SettingPageInfo {
    String opmode = "gamepad";
    /**
     * This is the only string field with no initial value, so getShow_face_level returns null
     * until a value is set.
     */
    String show_face_level; //右侧选择 virtualButtonShow
    String virtualButtonShow = "true"; //true设置节点或者虚拟按钮显示, false 虚拟按钮一直显示
    String show_face_scale = "ajust";
    String right_joystick = "joystick"; //默认摇杆
    String viberate = "off";
    /**
     * The int settings accept any value through their setters. Nothing here clamps btn_alpha or
     * the two delicacy values to a range.
     */
    int btn_alpha = 100;
    int mouse_delicacy = 100;
    int right_joystick_delicacy = 50;
    String pixel = "auto"; // 1080p/720p/2k/自动
    String fps = "auto"; //高动态  正常   低帧率
    String qosNetwork = "off" ; // 发送请求获取qos link
    String qosGraphic = "off"; //qos complete
    String isDemo = "0"; //体验模式
    boolean is_cloud = true; //true 显示设置的菜单页面
    private String mkSetting = "mouse"; //默认mouse 屏幕点击左键; touch:  屏幕点击不左击
    String rumble = "off";//off: 控制手柄震动关闭;  on:控制手柄震动开启
    boolean enable_restart = false;


    public String getIsDemo() {
        return isDemo;
    }

    public void setIsDemo(String isDemo) {
        this.isDemo = isDemo;
    }

    /**
     * The read is guarded so callers get "" instead of an empty value. Given the "mouse" default
     * and the setter below refusing empty input, the field keeps its last non-empty value.
     */
    public String getMkSetting() {
        if (BaseUtil.isEmpty(mkSetting)) {
            return "";
        }
        return mkSetting;
    }

    public void setMkSetting(String mkSetting) {
        if (BaseUtil.isEmpty(mkSetting)) {
            return;
        }
        this.mkSetting = mkSetting;
    }

    public String getRumble() {
        return rumble;
    }

    public void setRumble(String rumble) {
        this.rumble = rumble;
    }

    public boolean isEnable_restart() {
        return enable_restart;
    }

    public void setEnable_restart(boolean enable_restart) {
        this.enable_restart = enable_restart;
    }

    public boolean isIs_cloud() {
        return is_cloud;
    }

    public void setIs_cloud(boolean is_cloud) {
        this.is_cloud = is_cloud;
    }

    public String getOpmode() {
        return opmode;
    }

    public void setOpmode(String opmode) {
        if (BaseUtil.isEmptyStr(opmode)) {
            return;
        }
        this.opmode = opmode;
    }

    public String getShow_face_level() {
        return show_face_level;
    }

    public void setShow_face_level(String show_face_level) {
        this.show_face_level = show_face_level;
    }

    public String getVirtualButtonShow() {
        return virtualButtonShow;
    }

    public void setVirtualButtonShow(String virtualButtonShow) {
        this.virtualButtonShow = virtualButtonShow;
    }

    public String getShow_face_scale() {
        return show_face_scale;
    }

    public void setShow_face_scale(String show_face_scale) {
        if (BaseUtil.isEmptyStr(show_face_scale)) {
            return;
        }
        this.show_face_scale = show_face_scale;
    }

    public String getRight_joystick() {
        return right_joystick;
    }

    public void setRight_joystick(String right_joystick) {
        this.right_joystick = right_joystick;
    }

    public String getViberate() {
        return viberate;
    }

    public void setViberate(String viberate) {
        if (BaseUtil.isEmptyStr(viberate)) {
            return;
        }
        this.viberate = viberate;
    }

    public int getBtn_alpha() {
        return btn_alpha;
    }

    public void setBtn_alpha(int btn_alpha) {
        this.btn_alpha = btn_alpha;
    }

    public int getMouse_delicacy() {
        return mouse_delicacy;
    }

    public void setMouse_delicacy(int mouse_delicacy) {
        this.mouse_delicacy = mouse_delicacy;
    }

    public int getRight_joystick_delicacy() {
        return right_joystick_delicacy;
    }

    public void setRight_joystick_delicacy(int right_joystick_delicacy) {
        this.right_joystick_delicacy = right_joystick_delicacy;
    }

    public String getPixel() {
        return pixel;
    }

    public void setPixel(String pixel) {
        // An empty argument returns early, so the current resolution ("auto" by default) is kept
        // rather than reset.
        if (BaseUtil.isEmptyStr(pixel)) {
            return;
        }
        // Only the codes "8", "9" and "10" are recognised. Any other non-empty input is stored as
        // "auto", including a label such as "1080P" read back from getPixel. For example,
        // setPixel("9") makes getPixel() return "1080P", while setPixel("1080P") makes it return
        // "auto".
        switch (pixel) {
            case "8":
                pixel = "720P";
                break;
            case "9":
                pixel = "1080P";
                break;
            case "10":
                pixel = "2K";
                break;
            default:
                pixel = "auto";
                break;
        }
        this.pixel = pixel;
    }


    public String getFps() {
        return fps;
    }

    /**
     * Unlike pixel, the frame-rate choice is stored as given, with no code translation.
     */
    public void setFps(String fps) {
        if (BaseUtil.isEmptyStr(fps)) {
            return;
        }
        this.fps = fps;
    }

    public String getQosNetwork() {
        return qosNetwork;
    }

    public void setQosNetwork(String qosNetwork) {
        if (BaseUtil.isEmptyStr(qosNetwork)) {
            return;
        }
        this.qosNetwork = qosNetwork;
    }

    public String getQosGraphic() {
        return qosGraphic;
    }

    /**
     * An empty argument keeps the previous value, "off" until first set.
     */
    public void setQosGraphic(String qosGraphic) {
        if (BaseUtil.isEmptyStr(qosGraphic)) {
            return;
        }
        this.qosGraphic = qosGraphic;
    }
}
