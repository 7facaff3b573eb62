/*
 * Ties a branch to a work, with a registrable flag. Parcelable is written by hand, so the fields
 * go into a Parcel as four ints.
 */
package com.dalverex.dayworkapp.domain.work

import android.os.Parcel
import android.os.Parcelable

data class WorkBranchEntity(
        val branchId: Int,
        val workBranchId: Int,
        val registrable: Boolean,
        val workId: Int
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. Reordering one without the
     * other silently swaps values. Zero reads as false and any other int as true.
     */
    private constructor(parcel: Parcel) : this(
            branchId = parcel.readInt(),
            workBranchId = parcel.readInt(),
            registrable = parcel.readInt() != 0,
            workId = parcel.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(branchId)
        parcel.writeInt(workBranchId)
        parcel.writeInt(if (registrable) 1 else 0)
        parcel.writeInt(workId)
    }

    companion object CREATOR : Parcelable.Creator<WorkBranchEntity> {
        override fun createFromParcel(parcel: Parcel): WorkBranchEntity {
            return WorkBranchEntity(parcel)
        }

        override fun newArray(size: Int): Array<WorkBranchEntity?> {
            return arrayOfNulls(size)
        }
    }
}
