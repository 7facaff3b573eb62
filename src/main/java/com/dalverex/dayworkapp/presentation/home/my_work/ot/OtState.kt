/*
 * Lists the overtime states the UI shows, each tied to the stateId of one domain OTState, and
 * makes them parcelable by their constant name.
 */
package com.dalverex.dayworkapp.presentation.home.my_work.ot

import android.os.Parcel
import android.os.Parcelable
import com.dalverex.dayworkapp.domain.work.OTState

enum class OtState(val stateId: Int) : Parcelable {
    NoRecord(OTState.RequestedState.stateId),
    Requesting(OTState.ApprovedState.stateId),
    Approved(OTState.RejectedState.stateId),
    Rejected(OTState.CancelledState.stateId),
    Froze(OTState.CompletedState.stateId),
    Done(OTState.ExpiredState.stateId),;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OtState> = OtStateCreator()
    }
}

class OtStateCreator : Parcelable.Creator<OtState> {
    /**
     * valueOf throws if the name is missing or matches no constant, so writer and reader must
     * share the same constant names.
     */
    override fun createFromParcel(parcel: Parcel): OtState
        = OtState.valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<OtState?> = arrayOfNulls(size)
}
