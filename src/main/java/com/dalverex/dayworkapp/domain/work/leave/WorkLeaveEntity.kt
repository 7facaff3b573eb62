/*
 * Holds one leave record for a user's work and flattens it into an Android Parcel field by field,
 * so it can be passed between components. writeToParcel and CREATOR.createFromParcel must visit
 * the fields in the same order and with the same presence flags, because the parcel carries no
 * field names. createDefault builds a placeholder record that holds only IDs.
 */
package com.dalverex.dayworkapp.domain.work.leave

import android.os.Parcel
import android.os.Parcelable

/**
 * Only the three IDs and the status are required; every other field defaults to null, which
 * createDefault relies on.
 */
data class WorkLeaveEntity (
    val userWorkLeaveID: Int,
    val workID: Int,
    val userWorkID: Int,
    val workLeaveStatus: WorkLeaveStatus,
    val workLeaveType: WorkLeaveType? = null,
    val workLeaveStart: String? = null,
    val workLeaveEnd: String? = null,
    val wholeTime: Boolean? = null,
    val requestingRemark: String? = null,
    val discardedRemark: String? = null,
    val rejectedRemark: String? = null,
    val imageURL: String? = null,
    val coinsDeducted: Int? = null,
    val updatedAt: String? = null,
    val workUnitID: Int? = null,
    val workGroupID: Int? = null,
    val userID: Int? = null
) : Parcelable
{
    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable non-string fields are preceded by a 1/0 flag telling whether a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of these writes is the wire format: reordering or inserting a write without
        // mirroring it in createFromParcel shifts every later read.
        parcel.writeInt(userWorkLeaveID)
        parcel.writeInt(workID)
        parcel.writeInt(userWorkID)
        // Stored by constant name, not by code, so renaming a WorkLeaveStatus constant makes older
        // parcels fail in valueOf.
        parcel.writeString(workLeaveStatus.name)

        // Example: Sick is written as 1 then "Sick"; null is written as a lone 0, and the reader
        // then skips the string read.
        if (workLeaveType != null) {
            parcel.writeInt(1)
            parcel.writeString(workLeaveType.name)
        } else {
            parcel.writeInt(0)
        }

        // writeString accepts null itself, so string fields need no presence flag.
        parcel.writeString(workLeaveStart)
        parcel.writeString(workLeaveEnd)

        // A present value takes two ints: flag 1, then 1 for true or 0 for false.
        if (wholeTime != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (wholeTime) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(requestingRemark)
        parcel.writeString(discardedRemark)
        parcel.writeString(rejectedRemark)
        parcel.writeString(imageURL)

        // E.g. coinsDeducted = 5 writes 1, 5 and coinsDeducted = 0 writes 1, 0, so zero stays
        // distinct from null, which writes just 0.
        if (coinsDeducted != null) {
            parcel.writeInt(1)
            parcel.writeInt(coinsDeducted)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(updatedAt)

        if (workUnitID != null) {
            parcel.writeInt(1)
            parcel.writeInt(workUnitID)
        } else {
            parcel.writeInt(0)
        }

        if (workGroupID != null) {
            parcel.writeInt(1)
            parcel.writeInt(workGroupID)
        } else {
            parcel.writeInt(0)
        }

        if (userID != null) {
            parcel.writeInt(1)
            parcel.writeInt(userID)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object WorkLeaveEntityCompanion {
        /**
         * Gives userWorkLeaveID -1 and status NoRecord, carrying only the given IDs; type, dates,
         * remarks, coins and userID stay null.
         */
        fun createDefault(
            workID: Int,
            userWorkID: Int,
            workUnitID: Int? = null,
            workGroupID: Int? = null
        ): WorkLeaveEntity {
            return WorkLeaveEntity(
                userWorkLeaveID = -1,
                workID = workID,
                userWorkID = userWorkID,
                workLeaveStatus = WorkLeaveStatus.NoRecord,
                workUnitID = workUnitID,
                workGroupID = workGroupID
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<WorkLeaveEntity> = object : Parcelable.Creator<WorkLeaveEntity> {
            override fun createFromParcel(parcel: Parcel): WorkLeaveEntity {
                // Named arguments are evaluated in source order, so each read consumes the parcel
                // in the sequence writeToParcel used; a 0 flag skips the value read, and an
                // unknown enum name makes valueOf throw IllegalArgumentException.
                return WorkLeaveEntity(
                    userWorkLeaveID = parcel.readInt(),
                    workID = parcel.readInt(),
                    userWorkID = parcel.readInt(),
                    workLeaveStatus = WorkLeaveStatus.valueOf(parcel.readString()!!),
                    workLeaveType = if (parcel.readInt() != 0) WorkLeaveType.valueOf(parcel.readString()!!) else null,
                    workLeaveStart = parcel.readString(),
                    workLeaveEnd = parcel.readString(),
                    wholeTime = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    requestingRemark = parcel.readString(),
                    discardedRemark = parcel.readString(),
                    rejectedRemark = parcel.readString(),
                    imageURL = parcel.readString(),
                    coinsDeducted = if (parcel.readInt() != 0) parcel.readInt() else null,
                    updatedAt = parcel.readString(),
                    workUnitID = if (parcel.readInt() != 0) parcel.readInt() else null,
                    workGroupID = if (parcel.readInt() != 0) parcel.readInt() else null,
                    userID = if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            // Slots start null and are filled when Parcel reads an array of records.
            override fun newArray(size: Int): Array<WorkLeaveEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
