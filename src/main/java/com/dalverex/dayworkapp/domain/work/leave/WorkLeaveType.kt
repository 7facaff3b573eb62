/*
 * Lists the kinds of leave, each with an integer code, and parcels a constant as its name alone.
 */
package com.dalverex.dayworkapp.domain.work.leave

import android.os.Parcel
import android.os.Parcelable

enum class WorkLeaveType(val code: Int): Parcelable {
    Personal(1),
    Sick(2);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WorkLeaveType> {
            override fun createFromParcel(parcel: Parcel): WorkLeaveType {
                // Reverses writeToParcel; an unmatched name makes valueOf throw.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<WorkLeaveType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
