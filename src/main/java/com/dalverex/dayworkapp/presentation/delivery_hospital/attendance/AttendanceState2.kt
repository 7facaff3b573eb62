/*
 * Lists the three check-in actions a screen can offer and makes them Parcelable by constant name.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.attendance

import android.os.Parcel
import android.os.Parcelable

enum class AttendanceState2: Parcelable {
    CheckInAble, CheckOutAble, UnableToCheckOut;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AttendanceState2> {
        override fun createFromParcel(parcel: Parcel): AttendanceState2 {
            // Reads back the name written by writeToParcel. A null or unknown name makes this
            // throw, so the constant names must match between writer and reader.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AttendanceState2?> {
            return arrayOfNulls(size)
        }
    }

}
