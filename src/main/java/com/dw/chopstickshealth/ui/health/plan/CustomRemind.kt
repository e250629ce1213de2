/*
 * Holds one editable reminder row. The time and target are ObservableField values so that bound
 * layouts and code share one value, and the unit is a plain string. Parcelable support writes both
 * fields as Serializable and then the unit, and createFromParcel must read them back in that same
 * order.
 */
package com.dw.chopstickshealth.ui.health.plan

import android.databinding.ObservableField
import android.os.Parcel
import android.os.Parcelable

data class CustomRemind(var reminder_time: ObservableField<String>,
                   var task_target: ObservableField<String>,
                   var task_target_unit: String
) : Parcelable {
    fun setTime(time:String){
        reminder_time.set(time)

    }

    override fun describeContents()=0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(reminder_time)
        parcel.writeSerializable(task_target)
        parcel.writeString(task_target_unit)
    }

    companion object CREATOR:Parcelable.Creator<CustomRemind>{
        override fun newArray(size: Int)= arrayOfNulls<CustomRemind>(size)

        override fun createFromParcel(parcel: Parcel)=CustomRemind(
                parcel.readSerializable() as ObservableField<String>,
                parcel.readSerializable() as ObservableField<String>,
                parcel.readString()!!)
    }
}
