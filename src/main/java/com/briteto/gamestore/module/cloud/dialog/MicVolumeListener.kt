/*
 * Turns the mic seek bar's progress into a capture volume fraction.
 */
package com.briteto.gamestore.module.cloud.dialog

import com.briteto.gamestore.module.voiceroom.VoiceRoomManager
import com.briteto.gamestore.Tools.widget.seekbar.BubbleSeekBar

class MicVolumeListener : BubbleSeekBar.OnProgressChangedListenerAdapter() {
    override fun onProgressChanged(bar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
        // Progress is divided by 100, so 75 becomes 0.75f.
        VoiceRoomManager.instance.setCaptureVolume(progress.toFloat() / 100)
    }
}
