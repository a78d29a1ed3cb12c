/*
 * Carries a live room's id, user role and control status between components as a Parcelable,
 * written in a fixed order that the creator reads back in the same order.
 */
package com.briteto.gamestore.module.cloud

import android.os.Parcel
import android.os.Parcelable
import com.briteto.gamestore.module.live.status.LiveGameControlStatus

/**
 * <pre>
 *     desc  : 云游直播实体类
 * </pre>
 */
data class CloudGameLiveParams constructor(
    /**
     * 房间id
     */
    val roomId: String? = null,
    /**
     * 用户的游戏角色
     */
    val userRole: String? = null,
    /**
     * 云游控制状态
     */
    var status: LiveGameControlStatus = LiveGameControlStatus.NONE
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(roomId)
        out.writeString(userRole)
        // The enum travels as its name, which is never null, so the reader's valueOf with !! gets
        // a value; a name unknown to the enum would make valueOf throw.
        out.writeString(status.name)
    }

    companion object {

        private class CloudGameLiveParamsCreator : Parcelable.Creator<CloudGameLiveParams> {
            override fun createFromParcel(parcel: Parcel): CloudGameLiveParams {
                return CloudGameLiveParams(
                    parcel.readString(),
                    parcel.readString(),
                    status =  LiveGameControlStatus.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<out CloudGameLiveParams?> {
               return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CloudGameLiveParams> = CloudGameLiveParamsCreator()
    }
}
