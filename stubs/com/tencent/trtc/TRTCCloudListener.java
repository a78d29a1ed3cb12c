// Stand-in for Tencent TRTC (com.tencent.trtc.TRTCCloudListener): the room's callbacks.
package com.tencent.trtc;

import android.os.Bundle;

import java.util.ArrayList;

public abstract class TRTCCloudListener {
    /** result: the ms it took to enter (success), or a negative error code. */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
    }

    public void onLocalRecordBegin(int errCode, String storagePath) {
    }

    public void onLocalRecording(long duration, String storagePath) {
    }

    public void onLocalRecordComplete(int errCode, String storagePath) {
    }

    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }
}
