/*
 * Carries a live stream URL, room name and online viewer count to the full-screen player as a
 * Parcelable. writeToParcel and CREATOR exchange the fields by position only, so both must keep
 * the same order: two strings, then one int.
 */
package com.briteto.gamestore.module.live.activity

import android.os.Parcel
import android.os.Parcelable

/**
 * 观看直播页 - 全屏播放器跳转参数
 */
data class LiveAudienceFullScreenParams(
    val liveUrl: String? = null,
    val roomName: String? = null,
    val onlineNum: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(liveUrl)
        parcel.writeString(roomName)
        parcel.writeInt(onlineNum)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveAudienceFullScreenParams> =
            object : Parcelable.Creator<LiveAudienceFullScreenParams> {
                // Reads in the same order as writeToParcel; a null liveUrl or roomName that was
                // written comes back as null.
                override fun createFromParcel(parcel: Parcel): LiveAudienceFullScreenParams =
                    LiveAudienceFullScreenParams(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt()
                    )

                override fun newArray(size: Int): Array<LiveAudienceFullScreenParams?> =
                    arrayOfNulls(size)
            }
    }
}
