/*
 * Sends a province through a Parcel as an int id followed by its name, and CREATOR rebuilds it by
 * reading the same two values in that order.
 */
package app.address

import android.os.Parcel
import android.os.Parcelable

/**
 * A province, as the address service names it.
 */
data class ProvinceEntity(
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
        val CREATOR: Parcelable.Creator<ProvinceEntity> = object : Parcelable.Creator<ProvinceEntity> {
            // An empty string stands in when readString returns null, since name is non-null.
            override fun createFromParcel(parcel: Parcel): ProvinceEntity =
                ProvinceEntity(parcel.readInt(), parcel.readString() ?: "")

            override fun newArray(size: Int): Array<ProvinceEntity?> = arrayOfNulls(size)
        }
    }
}
