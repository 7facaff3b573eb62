/*
 * Carries a sub-district across a Parcel as an int id and then a name string, and CREATOR reads
 * them back in that same order to rebuild it.
 */
package app.address

import android.os.Parcel
import android.os.Parcelable

/**
 * A sub-district of a district, as the address service names it.
 */
data class SubDistrictEntity(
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
        val CREATOR: Parcelable.Creator<SubDistrictEntity> = object : Parcelable.Creator<SubDistrictEntity> {
            // Falls back to an empty name when readString yields null, which keeps the property
            // non-null.
            override fun createFromParcel(parcel: Parcel): SubDistrictEntity =
                SubDistrictEntity(parcel.readInt(), parcel.readString() ?: "")

            override fun newArray(size: Int): Array<SubDistrictEntity?> = arrayOfNulls(size)
        }
    }
}
