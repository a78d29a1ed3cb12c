// Stand-in for Tencent LiteAV's device manager (com.tencent.liteav.device.TXDeviceManager): keeps the volume type.
package com.tencent.liteav.device;

public class TXDeviceManager {
    private TXSystemVolumeType volumeType = TXSystemVolumeType.TXSystemVolumeTypeAuto;

    public enum TXSystemVolumeType {
        TXSystemVolumeTypeAuto, TXSystemVolumeTypeMedia, TXSystemVolumeTypeVOIP
    }

    /**
     * Only stored in this stub; LiteAV applies it to the system volume.
     */
    public void setSystemVolumeType(TXSystemVolumeType type) {
        volumeType = type;
    }
}
