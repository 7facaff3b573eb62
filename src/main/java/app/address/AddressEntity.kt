/*
 * Moves a whole address through an Android Parcel in one fixed sequence: street, postcode, then
 * the province, district and sub-district fields. The area fields are written in place by each
 * area's own writeToParcel and read back by its own CREATOR, with no type tag between them.
 * writeToParcel and createFromParcel must therefore list the parts in the same order.
 */
package app.address

import android.os.Parcel
import android.os.Parcelable

/**
 * One postal address: street, postcode and the three area levels it lies in.
 */
data class AddressEntity(
    val street: String,
    val postcode: String,
    val province: ProvinceEntity,
    val district: DistrictEntity,
    val subDistrict: SubDistrictEntity
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(street)
        parcel.writeString(postcode)
        // The three area types each write an int and then a string, so a swapped order would not
        // throw; it would silently mix up the areas.
        province.writeToParcel(parcel, flags)
        district.writeToParcel(parcel, flags)
        subDistrict.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressEntity> = object : Parcelable.Creator<AddressEntity> {
            override fun createFromParcel(parcel: Parcel): AddressEntity {
                return AddressEntity(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    ProvinceEntity.CREATOR.createFromParcel(parcel),
                    DistrictEntity.CREATOR.createFromParcel(parcel),
                    SubDistrictEntity.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<AddressEntity?> = arrayOfNulls(size)
        }
    }
}
