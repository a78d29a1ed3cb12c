/*
 * Decides whether an Android InputDevice counts as a game controller. isController runs fixed
 * checks in order, and the first match decides. Null gives false. A whitelist entry matched on
 * name substring plus vendor and product id gives true. A name blacklist, built from hard-coded
 * patterns and the replaceable handleBlackList keywords, gives false. A vendor/product blacklist
 * gives false. Otherwise the result is a capability test: joystick source with X and Y ranges, or
 * gamepad source bits. handleBlackList is shared static state that setHandleBlackList swaps and
 * isInBlackList reads, both under handleBlackListLock.
 */
package com.briteto.gamestore.Tools.gametool.controller;

import android.view.InputDevice;
import android.view.MotionEvent;

import com.briteto.common.util.LogUtil;

import java.util.ArrayList;

public class ControllerManager {

    /**
     * Keyword entries used by isInBlackList; within this class, reads and writes go through
     * handleBlackListLock.
     */
    public static ArrayList<HandleBlack> handleBlackList = new ArrayList<>();
    private static Object handleBlackListLock = new Object();

    /**
     * Clear and addAll run under one lock, so a concurrent isInBlackList sees either the old
     * contents or the new ones, never a half-filled list; the argument must be non-null.
     */
    public static void setHandleBlackList(ArrayList<HandleBlack> list) {
        synchronized (handleBlackListLock) {
            handleBlackList.clear();
            handleBlackList.addAll(list);
        }
    }

    /**
     * 判断是否是游戏手柄或者摇杆
     *
     * @param dev 输入设备
     * @return true 是游戏手柄
     */
    public static boolean isController(InputDevice dev) {
        if (dev == null) {
            return false;
        }

        // The whitelist runs first, so a device named with "BM763RF24G", vendor 6473 and product
        // 1026 is accepted even if its name also hits a blacklist keyword.
        if (isInWhiteList(dev)) {
            return true;
        }

        if (isInBlackList(dev)) {
            return false;
        }

        if (isInBlackListVendor(dev)) {
            return false;
        }

        // Reached only when no list matched; either capability test is enough.
        if (isGameControllerDevice(dev)) {
            return true;
        }
        return false;
    }

    /**
     * The anonymous-subclass initializer fills the list once at class load, and an entry needs all
     * three fields to match.
     */
    static ArrayList<HandleList> whiteList = new ArrayList<HandleList>() {
        {
            add(new HandleList("BM763RF24G", 6473, 1026));
        }
    };
    static ArrayList<HandleList> blackListVendor = new ArrayList<HandleList>() {
        {
            // Only this entry's vendor and product ids are compared; its name string is not used
            // for matching.
            add(new HandleList("\u6df1\u5733\u8baf\u98de\u4e92\u52a8 \u6df1\u5733\u8baf\u98de\u4e92\u52a8\u51fa\u54c1 \u4eff\u5192\u5fc5\u7a76", 1046, 1538));
        }
    };

    public static class HandleList {
        public String name;
        public int VendorId;
        public int ProductId;

        public HandleList(String name, int VendorId, int ProductId) {
            this.name = name;
            this.VendorId = VendorId;
            this.ProductId = ProductId;
        }
    }


    //黑名单
    private static boolean isInBlackList(InputDevice dev) {

        // A nameless device is never blacklisted, which also keeps the contains calls below from
        // failing on null.
        if (dev == null || dev.getName() == null || handleBlackList == null) {
            return false;
        }
        LogUtil.d("dev.getName():" + dev.getName());
        // The fixed patterns use different tests: substring for these, exact equality for the next
        // two, and a prefix check for "eventserver".
        if (dev.getName() != null && dev.getName().contains("SKYWORTH_0120")) {
            return true;
        }
        if (dev.getName() != null && dev.getName().equals("uinput-fpc")) {
            return true;
        }
        if (dev.getName() != null && dev.getName().equals("cec_input")) {
            return true;
        }
        if (dev.getName() != null && dev.getName().startsWith("eventserver")) {
            return true;
        }
        if (dev.getName() != null) {
            if (dev.getName().contains("Hi keyboard")) {
                return true;
            }
        }
        if (dev.getName() != null) {
            if (dev.getName().contains("MCE IR")) {
                return true;
            }
        }


        // Null entries and null keywords are skipped, and the first keyword found inside the
        // device name decides.
        synchronized (handleBlackListLock) {
            for (HandleBlack entry : handleBlackList) {
                if (entry == null) {
                    continue;
                }
                if (entry.getKey_word() == null) {
                    continue;
                }
                if (dev.getName().contains(entry.getKey_word())) {
                    LogUtil.d("isInBlackList:key=" + entry.getKey_word());
                    return true;
                }
            }
        }


        return false;
    }


    private static boolean isGameControllerDevice(InputDevice dev) {

        if (dev == null) {
            return true;
        }
        LogUtil.d("isDevice:id=" + dev.getId() + ",name="
                + dev.getName() + ",VendorId=" + dev.getVendorId() + ",ProductId=" + dev.getProductId());
        if (hasJoystickAxes(dev)) {
            return true;
        }
        if (hasGamepadButtons(dev)) {
            return true;
        }
        return false;
    }

    private static boolean hasGamepadButtons(InputDevice dev) {
        // The source mask must contain every bit of SOURCE_GAMEPAD, not just share some of them.
        boolean isHave = (dev.getSources() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD;
        LogUtil.d("hasGamepadButtons:" + dev.getName() + "=" + isHave);
        return isHave;
    }

    /**
     * Prefers the range reported for the joystick source and falls back to the gamepad source;
     * returns null when neither reports the axis.
     */
    private static InputDevice.MotionRange getMotionRangeForJoystickAxis(InputDevice dev, int axis) {

        InputDevice.MotionRange range = dev.getMotionRange(axis, InputDevice.SOURCE_JOYSTICK);
        if (range == null) {
            range = dev.getMotionRange(axis, InputDevice.SOURCE_GAMEPAD);
        }
        return range;
    }

    private static boolean hasJoystickAxes(InputDevice dev) {
        LogUtil.d("hasJoystickAxes_SOURCE_JOYSTICK:" + dev.getName() + "=" + ((dev.getSources() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK));
        // Needs the joystick source bits plus both X and Y ranges, so a device reporting only an X
        // axis fails.
        boolean isHave = (dev.getSources() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK
                && getMotionRangeForJoystickAxis(dev, MotionEvent.AXIS_X) != null
                && getMotionRangeForJoystickAxis(dev, MotionEvent.AXIS_Y) != null;
        LogUtil.d("hasJoystickAxes:" + dev.getName() + "=" + isHave);
        return isHave;
    }

    private static boolean isInWhiteList(InputDevice dev) {
        if (dev == null) {
            return false;
        }
        if (dev.getName() == null) {
            return false;
        }
        if (whiteList != null) {
            for (HandleList entry : whiteList) {
                // All three must match: the name contains the entry name, and vendor and product
                // ids are equal.
                if (dev.getName().contains(entry.name)) {
                    if (dev.getVendorId() == entry.VendorId) {
                        if (dev.getProductId() == entry.ProductId) {
                            return true;
                        }

                    }
                }
            }
        }
        return false;
    }

    private static boolean isInBlackListVendor(InputDevice dev) {
        if (dev == null) {
            return false;
        }
        // A nameless device is not matched here even though only the ids are compared below.
        if (dev.getName() == null) {
            return false;
        }
        if (blackListVendor != null) {
            for (HandleList entry : blackListVendor) {
                if (dev.getVendorId() == entry.VendorId) {
                    if (dev.getProductId() == entry.ProductId) {
                        return true;
                    }

                }
            }
        }
        return false;
    }
}
