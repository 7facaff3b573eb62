/*
 * Lists the states of a leave record, each paired with an integer code, and parcels a constant by
 * writing only its name.
 */
package com.dalverex.dayworkapp.domain.work.leave

import android.os.Parcel
import android.os.Parcelable

enum class WorkLeaveStatus(val code: Int): Parcelable {
    NoRecord(0),
    Discarded(1),
    Requesting(2),
    Approved(3),
    Rejected(4);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WorkLeaveStatus> {
            override fun createFromParcel(parcel: Parcel): WorkLeaveStatus {
                // valueOf throws IllegalArgumentException for a name that is no longer a constant.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<WorkLeaveStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
