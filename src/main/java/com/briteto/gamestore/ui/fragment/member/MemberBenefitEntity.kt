/*
 * Holds one member benefit as Gson reads it from JSON, mapped by the SerializedName keys, and can
 * also be written to a Parcel so that it fits in a Bundle. The Parcel constructor and
 * writeToParcel must stay in the same field order, because they are the two halves of one round
 * trip.
 */
package com.briteto.gamestore.ui.fragment.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MemberBenefitEntity(
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("describe")
    val describe: String? = null,
    @SerializedName("button")
    val button: Int = 0,
    @SerializedName("button_text")
    val buttonText: String? = null,
    @SerializedName("benefit_id")
    val benefitId: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("is_gray")
    val isGray: Int = 0,
    /**
     * 商服QQ跳转key
     */
    @SerializedName("qq_key")
    val qqKey: String? = null
) : Parcelable {
    /**
     * Reads seven strings and two ints in the order writeToParcel writes them. If the order on
     * either side changes, values land in the wrong fields without any error, for example a url
     * read as benefitId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeString(describe)
        // button and isGray go in as plain ints, so their default of 0 survives the round trip.
        // The nullable strings keep null through writeString and readString.
        parcel.writeInt(button)
        parcel.writeString(buttonText)
        parcel.writeString(benefitId)
        parcel.writeString(url)
        parcel.writeInt(isGray)
        parcel.writeString(qqKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR. Naming the companion object
     * CREATOR gives the class that field.
     */
    companion object CREATOR : Parcelable.Creator<MemberBenefitEntity> {
        override fun createFromParcel(parcel: Parcel): MemberBenefitEntity {
            return MemberBenefitEntity(parcel)
        }

        override fun newArray(size: Int): Array<MemberBenefitEntity?> {
            return arrayOfNulls(size)
        }
    }
}
