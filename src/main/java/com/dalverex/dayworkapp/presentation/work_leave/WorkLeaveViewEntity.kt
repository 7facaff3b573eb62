/*
 * Holds one work-leave record as the UI sees it and carries it between Android components through
 * a hand-written Parcelable. The companion builds two ID-only states, discarded and no-record.
 * CREATOR rebuilds an instance by reading the parcel in the order writeToParcel wrote it. Nullable
 * Int, Boolean and enum fields are written as a 0/1 presence int followed by the value when
 * present, while nullable strings rely on Parcel's own null handling.
 */
package com.dalverex.dayworkapp.presentation.work_leave

import android.os.Parcel
import android.os.Parcelable
import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveStatus
import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveType

/**
 * The last three fields are var, so they can change after construction, and they still count in
 * equals, hashCode and copy because they sit in the primary constructor.
 */
data class WorkLeaveViewEntity(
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
    var workUnitID: Int? = null,
    var workGroupID: Int? = null,
    var userID: Int? = null
) : Parcelable {
    companion object {
        /**
         * Builds a Discarded entry with only identifiers set and every other optional field null;
         * groupUnitId fills workGroupID.
         */
        fun createDiscarded(
            workUserLeaveId: Int,
            workId: Int,
            userWorkId: Int,
            workUnitId: Int?,
            groupUnitId: Int?,
        ): WorkLeaveViewEntity {
            return WorkLeaveViewEntity(
                workUserLeaveId,
                workId,
                userWorkId,
                WorkLeaveStatus.Discarded,
                workUnitID = workUnitId,
                workGroupID = groupUnitId
            )
        }

        /**
         * Uses userWorkLeaveID -1 because no leave exists yet; the view model treats NoRecord as a
         * create rather than an update.
         */
        fun createNoRecord(
            workId: Int,
            userWorkId: Int,
            workUnitId: Int? = null,
            groupUnitId: Int? = null,
        ): WorkLeaveViewEntity {
            return WorkLeaveViewEntity(
                -1,
                workId,
                userWorkId,
                WorkLeaveStatus.NoRecord,
                workUnitID = workUnitId,
                workGroupID = groupUnitId
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<WorkLeaveViewEntity> {
            override fun createFromParcel(parcel: Parcel): WorkLeaveViewEntity {
                // Reads must mirror writeToParcel field for field; a one-sided change shifts every
                // later read onto the wrong value.
                return WorkLeaveViewEntity(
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

            override fun newArray(size: Int): Array<WorkLeaveViewEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userWorkLeaveID)
        parcel.writeInt(workID)
        parcel.writeInt(userWorkID)
        parcel.writeString(workLeaveStatus.name)
        workLeaveType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(workLeaveStart)
        parcel.writeString(workLeaveEnd)
        wholeTime?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(requestingRemark)
        parcel.writeString(discardedRemark)
        parcel.writeString(rejectedRemark)
        parcel.writeString(imageURL)
        // For example, coinsDeducted 5 writes 1 then 5, and null writes only 0.
        coinsDeducted?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(updatedAt)
        workUnitID?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        workGroupID?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        userID?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
