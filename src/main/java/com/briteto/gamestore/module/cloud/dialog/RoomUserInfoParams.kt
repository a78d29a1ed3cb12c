/*
 * Carries one room member's identity and room state between Android components as a Parcelable.
 * writeToParcel writes the six fields in a fixed order, and CREATOR reads them back in that same
 * order. Any field that is added or moved must change on both sides together, or later values will
 * be read into the wrong properties.
 */
package com.briteto.gamestore.module.cloud.dialog

import android.os.Parcel
import android.os.Parcelable

data class RoomUserInfoParams(
    val userId: String? = null,
    val userRole: String? = null,
    val roomId: String? = null,
    val roomType: Int = 1,
    val roomStatus: Int = 0,
    val isStandAloneGame: Boolean = false
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userId)
        writeString(userRole)
        writeString(roomId)
        writeInt(roomType)
        writeInt(roomStatus)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0; the reader treats any
        // nonzero value as true.
        writeInt(if (isStandAloneGame) 1 else 0)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomUserInfoParams> = object : Parcelable.Creator<RoomUserInfoParams> {
            override fun createFromParcel(parcel: Parcel): RoomUserInfoParams = RoomUserInfoParams(
                userId = parcel.readString(),
                userRole = parcel.readString(),
                roomId = parcel.readString(),
                roomType = parcel.readInt(),
                roomStatus = parcel.readInt(),
                isStandAloneGame = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<RoomUserInfoParams?> = arrayOfNulls(size)
        }
    }
}
