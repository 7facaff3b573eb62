/*
 * Holds one overtime record in a form the UI can pass between Android components by parceling it.
 * fromWork builds a fresh record through OTEntity.create and converts its domain state to OtState,
 * leaving the times, photo and reasons null. writeToParcel and
 * OtViewEntityCreator.createFromParcel must handle the eleven fields in the same order, so any
 * field that is added or moved must change in both.
 */
package com.dalverex.dayworkapp.presentation.home.my_work.ot

import android.os.Parcel
import android.os.Parcelable
import com.dalverex.dayworkapp.domain.work.OTEntity
import com.dalverex.dayworkapp.domain.work.OTState
import kotlin.NoWhenBranchMatchedException

data class OTViewEntity(
    val otId: Int,
    val workId: Int,
    val workUnitId: Int,
    val userWorkId: Int,
    val otState: OtState,
    var localStartTime: String? = null,
    var localEndTime: String? = null,
    val requestReadableDateTime: String? = null,
    var photoAttachedUri: String? = null,
    var otRequestReason: String? = null,
    val otRejectedReason: String? = null
) : Parcelable {
    companion object {
        /**
         * OTEntity.create takes workId, workUnitId, userWorkId in that order, while this method
         * takes userWorkId first.
         */
        fun fromWork(userWorkId: Int, workId: Int, workUnitId: Int): OTViewEntity {
            val entity = OTEntity.create(workId, workUnitId, userWorkId)
            // Uses the same pairing that OtState uses for its stateId: RequestedState becomes
            // NoRecord, which carries RequestedState's stateId. Any other domain state throws.
            val otState = when(entity.otState) {
                OTState.RequestedState -> OtState.NoRecord
                OTState.ApprovedState -> OtState.Requesting
                OTState.RejectedState -> OtState.Approved
                OTState.CancelledState -> OtState.Rejected
                OTState.CompletedState -> OtState.Froze
                OTState.ExpiredState -> OtState.Done
                else -> throw NoWhenBranchMatchedException()
            }

            return OTViewEntity(
                otId = entity.otId,
                workId = entity.workId,
                workUnitId = entity.workUnitId,
                userWorkId = entity.userWorkId,
                otState = otState
            )
        }

        @JvmField
        val CREATOR = OtViewEntityCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(otId)
        parcel.writeInt(workId)
        parcel.writeInt(workUnitId)
        parcel.writeInt(userWorkId)
        // The state is sent by its constant name, so renaming an OtState constant means a parcel
        // written with the old name can no longer be read back.
        parcel.writeString(otState.name)
        // writeString accepts null, so the optional text fields come back as null when read.
        parcel.writeString(localStartTime)
        parcel.writeString(localEndTime)
        parcel.writeString(requestReadableDateTime)
        parcel.writeString(photoAttachedUri)
        parcel.writeString(otRequestReason)
        parcel.writeString(otRejectedReason)
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0
}

class OtViewEntityCreator : Parcelable.Creator<OTViewEntity> {
    override fun createFromParcel(parcel: Parcel): OTViewEntity {
        val otId = parcel.readInt()
        val workId = parcel.readInt()
        val workUnitId = parcel.readInt()
        val userWorkId = parcel.readInt()
        // The !! throws if the state string is missing, and enumValueOf throws on a name that
        // matches no constant.
        val otState = enumValueOf<OtState>(parcel.readString()!!)
        val localStartTime = parcel.readString()
        val localEndTime = parcel.readString()
        val requestReadableDateTime = parcel.readString()
        val photoAttachedUri = parcel.readString()
        val otRequestReason = parcel.readString()
        val otRejectedReason = parcel.readString()

        return OTViewEntity(
            otId = otId,
            workId = workId,
            workUnitId = workUnitId,
            userWorkId = userWorkId,
            otState = otState,
            localStartTime = localStartTime,
            localEndTime = localEndTime,
            requestReadableDateTime = requestReadableDateTime,
            photoAttachedUri = photoAttachedUri,
            otRequestReason = otRequestReason,
            otRejectedReason = otRejectedReason
        )
    }

    override fun newArray(size: Int): Array<OTViewEntity?> = arrayOfNulls(size)
}
