/*
 * Branch data that is written to and read from a Parcel by hand, with an optional map location
 * built from its coordinates. writeToParcel and BranchEntityCreator must handle the fields in the
 * same order.
 */
package com.dalverex.dayworkapp.domain.work

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.filter.LocationEntity

@Keep
data class BranchEntity(
        val branchId: Int,
        val branchName: String,
        val address: String?,
        val phoneNumber: String?,
        val email: String?,
        val lat: Double?,
        val lng: Double?,
        val hasOperation: Boolean,
        val companyId: Int,
        val branchTypeId: Int,
        val workBranchEntity: WorkBranchEntity?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(branchId)
            writeString(branchName)
            writeString(address)
            writeString(phoneNumber)
            writeString(email)
            // Nullable values are written as a presence flag, 1 or 0, followed by the value only
            // when present; for example, lat = 10.5 writes 1 then 10.5, while a null lat writes
            // just 0.
            if (lat != null) {
                writeInt(1)
                writeDouble(lat)
            } else writeInt(0)

            if (lng != null) {
                writeInt(1)
                writeDouble(lng)
            } else writeInt(0)

            writeInt(if (hasOperation) 1 else 0)
            writeInt(companyId)
            writeInt(branchTypeId)

            if (workBranchEntity != null) {
                writeInt(1)
                workBranchEntity.writeToParcel(this, 0)
            } else writeInt(0)
        }
    }

    /**
     * Null if either coordinate is missing; a null address becomes an empty string.
     */
    val branchLocation: LocationEntity? get() = if (lat == null || lng == null) null else
        LocationEntity(
            latitude = lat,
            longitude = lng,
            name = branchName,
            address = address.orEmpty()
        )

    class BranchEntityCreator : Parcelable.Creator<BranchEntity> {
        override fun createFromParcel(source: Parcel): BranchEntity {
            // Reads the fields in write order; each presence flag is read first, and a 0 skips
            // readDouble so the following field is not consumed by mistake; a null branchName here
            // would throw.
            return BranchEntity(
                branchId = source.readInt(),
                branchName = source.readString()!!,
                address = source.readString(),
                phoneNumber = source.readString(),
                email = source.readString(),
                lat = source.readInt().takeIf { it != 0 }?.let { source.readDouble() },
                lng = source.readInt().takeIf { it != 0 }?.let { source.readDouble() },
                hasOperation = source.readInt() != 0,
                companyId = source.readInt(),
                branchTypeId = source.readInt(),
                workBranchEntity = source.readInt().takeIf { it != 0 }?.let {
                    // The nested entity is read straight from the same Parcel, matching
                    // writeToParcel, which writes it inline with flags 0.
                    WorkBranchEntity.CREATOR.createFromParcel(
                            source
                    ) as WorkBranchEntity
                }
            )
        }

        override fun newArray(size: Int): Array<BranchEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BranchEntity> = BranchEntityCreator()
    }

}
