/*
 * Carries one district through a Parcel as its id, written as an int, followed by its name;
 * CREATOR reads the two back in that same order.
 */
package app.address

import android.os.Parcel
import android.os.Parcelable

/**
 * A district of a province, as the address service names it.
 */
data class DistrictEntity(
    val id: Int,
    val name: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DistrictEntity> = object : Parcelable.Creator<DistrictEntity> {
            // A null string read back becomes an empty name, which keeps the property non-null.
            override fun createFromParcel(parcel: Parcel): DistrictEntity =
                DistrictEntity(parcel.readInt(), parcel.readString() ?: "")

            override fun newArray(size: Int): Array<DistrictEntity?> = arrayOfNulls(size)
        }
    }
}
