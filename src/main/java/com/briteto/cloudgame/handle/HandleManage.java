/*
 * Keeps two sets of handles. Physical gamepads and joysticks are read fresh from the input system
 * on every call and filtered through the keyword black list. Virtual handles are held in a static
 * list with ids from their own range. Every public method is synchronized on the class, so the
 * list, the next id and the black list all change under one lock. Virtual ids count up from
 * VIRTUAL_ID_START, and the local virtual handle takes the fixed id just below that and sits at
 * the head of the list.
 */
package com.briteto.cloudgame.handle;

import android.content.Context;
import android.view.InputDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the handles: the gamepads and joysticks among this machine's input devices (less the
 * black-listed ones), and the virtual handles the engine adds.
 */
public class HandleManage {
    /** Virtual handles take ids from here on, clear of the system's device ids. */
    private static final int VIRTUAL_ID_START = 100000;
    /**
     * Fixed id 99999, one below the range that addInsideVirtual counts up from, so the ids handed
     * out there start above it.
     */
    private static final int LOCAL_VIRTUAL_ID = VIRTUAL_ID_START - 1;
    private static final List<GameHandle> sVirtuals = new ArrayList<>();
    private static List<HandleBlack> sBlackList = new ArrayList<>();
    /**
     * Only grows, by one per addInsideVirtual call; ids are not handed out twice.
     */
    private static int sNextVirtualId = VIRTUAL_ID_START;

    public static synchronized List<GameHandle> getGameControllerIds(Context context) {
        List<GameHandle> handles = new ArrayList<>();
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            // A null device covers one unplugged between getDeviceIds and getDevice; devices the
            // system marks virtual are left out.
            if (device == null || device.isVirtual()) {
                continue;
            }
            int sources = device.getSources();
            // Each source is tested as a whole mask, because the source constants share class
            // bits; a device counts when it reports either a gamepad or a joystick source.
            boolean pad = (sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                    || (sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
            if (pad && !isBlack(device.getName())) {
                handles.add(new GameHandle(id, device.getName(), false));
            }
        }
        return handles;
    }

    public static synchronized List<GameHandle> getVirtualHanldes() {
        // Returns a copy, so a caller can iterate it while other threads add or remove handles
        // under the lock.
        return new ArrayList<>(sVirtuals);
    }

    public static synchronized int addInsideVirtual(String handleName) {
        GameHandle handle = new GameHandle(sNextVirtualId++, handleName, true);
        sVirtuals.add(handle);
        // Example: the first call returns 100000 and the second 100001.
        return handle.getDevicedId();
    }

    /** Adds this device's own virtual handle once. */
    public static synchronized void addLocalVirtual() {
        for (GameHandle handle : sVirtuals) {
            if (handle.getDevicedId() == LOCAL_VIRTUAL_ID) {
                return;
            }
        }
        // Inserted at index 0, so the local handle always comes first in getVirtualHanldes.
        sVirtuals.add(0, new GameHandle(LOCAL_VIRTUAL_ID, "本机虚拟手柄", true));
    }

    public static synchronized void removeLocalVirtual() {
        // Walks backwards so that removing an entry does not shift the entries still to be
        // checked; every entry with the id is removed.
        for (int i = sVirtuals.size() - 1; i >= 0; i--) {
            if (sVirtuals.get(i).getDevicedId() == LOCAL_VIRTUAL_ID) {
                sVirtuals.remove(i);
            }
        }
    }

    public static synchronized void setHandleBlackList(List<HandleBlack> blackList) {
        // Copies the list, so later changes to the caller's list do not alter filtering; null
        // clears the black list.
        sBlackList = blackList == null ? new ArrayList<HandleBlack>() : new ArrayList<>(blackList);
    }

    private static boolean isBlack(String name) {
        for (HandleBlack black : sBlackList) {
            // A case-sensitive substring match: keyword "Remote" blocks "BT Remote Pad". A null
            // name or a null keyword never matches.
            if (name != null && black.getKey_word() != null && name.contains(black.getKey_word())) {
                return true;
            }
        }
        return false;
    }
}
