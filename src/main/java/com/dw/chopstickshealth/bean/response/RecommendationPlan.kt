/*
 * Carries one recommended plan between Android components as a Parcelable. writeToParcel writes
 * eight strings and then two flag bytes, and the Parcel constructor reads them back in that same
 * order, so adding or reordering a field means changing both. CREATOR rebuilds instances through
 * that constructor.
 */
package com.dw.chopstickshealth.bean.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter has a default, so it can be built with no arguments, and the generated equality
 * compares all ten fields, including both flags.
 */
data class RecommendationPlan(//推荐的计划
    var id:String = "",
    var plan_cover:String = "",
    var plan_day:String = "",
    var plan_descr:String = "",
    var plan_label:String = "",
    var plan_state:String = "",
    var plan_title:String = "",
    var task_reminder_time:String = "",
    var added:Boolean = false,//是否选中
    var is_add:Boolean = false //是否点击添加
) : Parcelable {

    /**
     * The `!!` calls hold for parcels made by writeToParcel, since every string property is
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(plan_cover)
        parcel.writeString(plan_day)
        parcel.writeString(plan_descr)
        parcel.writeString(plan_label)
        parcel.writeString(plan_state)
        parcel.writeString(plan_title)
        parcel.writeString(task_reminder_time)
        // Each Boolean travels as one byte, 1 or 0; the reader treats any nonzero byte as true.
        parcel.writeByte(if (added) 1 else 0)
        parcel.writeByte(if (is_add) 1 else 0)
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendationPlan> {
        override fun createFromParcel(parcel: Parcel): RecommendationPlan {
            return RecommendationPlan(parcel)
        }

        override fun newArray(size: Int): Array<RecommendationPlan?> {
            return arrayOfNulls(size)
        }
    }
}
