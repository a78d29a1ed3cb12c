/*
 * Turns the volume seek bar's progress into a WhaleCloud volume fraction.
 */
package com.briteto.gamestore.module.cloud.dialog

import com.briteto.gamestore.Tools.widget.seekbar.BubbleSeekBar
import com.briteto.jyengine.WhaleCloud

class VolumeListener : BubbleSeekBar.OnProgressChangedListenerAdapter() {
    override fun onProgressChanged(bar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
        // Dividing by 100 turns progress 40 into 0.4f.
        WhaleCloud.getInstance().setVolume(progress.toFloat() / 100)
    }

}
