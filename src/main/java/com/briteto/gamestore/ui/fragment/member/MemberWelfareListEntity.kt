/*
 * A parcelable data class for one welfare category, holding a title, a second title and two lists
 * of MemberBenefitEntity, with Gson filling the fields from the JSON keys in the annotations.
 * writeToParcel and CREATOR.createFromParcel form a pair that must stay in step. Fields go out and
 * come back in the same order: title, benefitTitle, the benefit list, then the description list.
 * Any field added or reordered in one of them must change in the other too.
 */
package com.briteto.gamestore.ui.fragment.member

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class MemberWelfareListEntity(
    @SerializedName("name") val title : String?,
    @SerializedName("benefit_desc_name") private val benefitTitle:String?,
    @SerializedName("benefit_list") val benefitList : List<MemberBenefitEntity>,
    @SerializedName("benefit_desc_list") val benefitDescList : List<MemberBenefitEntity>
) : Parcelable {

    override fun describeContents() = 0

    // Each list is written as its size followed by the items, without per-item markers
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(benefitTitle)
        writeInt(benefitList.size)
        benefitList.forEach { it.writeToParcel(this, flags) }
        writeInt(benefitDescList.size)
        benefitDescList.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberWelfareListEntity> = object : Parcelable.Creator<MemberWelfareListEntity> {
            override fun createFromParcel(source: Parcel): MemberWelfareListEntity {
                val title = source.readString()
                val benefitTitle = source.readString()
                // This count sets how many benefit records are read before the next int. For
                // example, 2 reads two records, and the int after them is read as the description
                // count. A count of 0 gives an empty list.
                val benefitCount = source.readInt()
                val benefitList = ArrayList<MemberBenefitEntity>(benefitCount)
                for (i in 0 until benefitCount) {
                    // Each item is decoded by MemberBenefitEntity's own CREATOR. That CREATOR must
                    // read exactly what the item's writeToParcel wrote, or every field after it is
                    // read out of place.
                    benefitList.add(MemberBenefitEntity.CREATOR.createFromParcel(source))
                }
                val benefitDescCount = source.readInt()
                val benefitDescList = ArrayList<MemberBenefitEntity>(benefitDescCount)
                for (i in 0 until benefitDescCount) {
                    benefitDescList.add(MemberBenefitEntity.CREATOR.createFromParcel(source))
                }
                return MemberWelfareListEntity(title, benefitTitle, benefitList, benefitDescList)
            }
            override fun newArray(size: Int): Array<MemberWelfareListEntity?> = arrayOfNulls(size)
        }
    }
}
