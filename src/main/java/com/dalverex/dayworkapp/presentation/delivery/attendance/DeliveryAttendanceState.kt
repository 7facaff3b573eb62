/*
 * Lists the attendance states that AttendanceStateResolver returns, and makes them Parcelable by
 * writing each constant's name as a string and reading it back with valueOf.
 */
package com.dalverex.dayworkapp.presentation.delivery.attendance

import android.os.Parcel
import android.os.Parcelable

enum class DeliveryAttendanceState : Parcelable {
    StartingSoon,
    CheckInAble,
    CheckOutAble,
    UnableToCheckOut,
    Done,
    OutOfTime;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryAttendanceState> {

        override fun createFromParcel(parcel: Parcel): DeliveryAttendanceState {
            // A null string fails the !! check and an unknown name makes valueOf throw, so writer
            // and reader must agree on constant names.
            return DeliveryAttendanceState.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DeliveryAttendanceState?> {
            return arrayOfNulls<DeliveryAttendanceState>(size)
        }
    }
}
