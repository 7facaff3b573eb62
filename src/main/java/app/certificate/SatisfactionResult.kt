/*
 * Describes an accepted ID card result paired with no address, exactly one address, or a list of
 * addresses. Each variant passes its ID card info up to the sealed base and parcels itself by
 * hand. The ID card info is always written first, followed by that variant's address data. Each
 * companion CREATOR reads the same fields in the same order.
 */
package app.certificate

import app.certificate.ProcessedIDCardInfoEntity as IdCardInfo
import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.address.AddressEntity

/**
 * Every variant exposes the ID card info through this base property, so callers can read it
 * without checking which variant they have.
 */
sealed class SatisfactionResult(val idCardInfo: IdCardInfo) : Parcelable {
    class SatisfiedWithMultipleAddresses(
        idCardInfo: IdCardInfo,
        val addresses: List<AddressEntity>
    ) : SatisfactionResult(idCardInfo) {
        /**
         * This compares the ID card info and the whole address list. Lists are equal when their
         * elements are equal and in the same order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SatisfiedWithMultipleAddresses) return false

            if (idCardInfo != other.idCardInfo) return false
            if (addresses != other.addresses) return false

            return true
        }

        override fun hashCode(): Int {
            var result = idCardInfo?.hashCode() ?: 0
            result = 31 * result + (addresses?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SatisfiedWithMultipleAddresses(idCardInfo=$idCardInfo, addresses=$addresses)"
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            idCardInfo.writeToParcel(parcel, 0)
            // The count is written before the entries so createFromParcel knows how many addresses
            // to read. For example, two addresses write 2 and then both address records.
            parcel.writeInt(addresses.size)
            addresses.forEach { address ->
                address.writeToParcel(parcel, 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SatisfiedWithMultipleAddresses> = object : Parcelable.Creator<SatisfiedWithMultipleAddresses> {
                override fun createFromParcel(parcel: Parcel): SatisfiedWithMultipleAddresses {
                    // parcelize's parcelableCreator supplies the ID card info creator. It must
                    // consume exactly the bytes that the info's writeToParcel produced, or the
                    // address count is read from the wrong position.
                    val idCardInfo = parcelableCreator<IdCardInfo>().createFromParcel(parcel)
                    val size = parcel.readInt()

                    // A count of zero yields an empty list and no address reads.
                    val addresses = ArrayList<AddressEntity>(size)
                    repeat(size) {
                        addresses += AddressEntity.CREATOR.createFromParcel(parcel)
                    }

                    return SatisfiedWithMultipleAddresses(idCardInfo, addresses)
                }

                override fun newArray(size: Int): Array<SatisfiedWithMultipleAddresses?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * This variant parcels nothing but the ID card info, so its read side is a single creator
     * call.
     */
    class SatisfiedWithNoAddress(idCardInfo: IdCardInfo) : SatisfactionResult(idCardInfo) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SatisfiedWithNoAddress) return false

            if (idCardInfo != other.idCardInfo) return false

            return true
        }

        override fun hashCode(): Int {
            return idCardInfo?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "SatisfiedWithNoAddress(idCardInfo=$idCardInfo)"
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            idCardInfo.writeToParcel(parcel, 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SatisfiedWithNoAddress> = object : Parcelable.Creator<SatisfiedWithNoAddress> {
                override fun createFromParcel(parcel: Parcel): SatisfiedWithNoAddress {
                    return SatisfiedWithNoAddress(parcelableCreator<IdCardInfo>().createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<SatisfiedWithNoAddress?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Because this is a data class, its equals, hashCode and copy use idCardInfo2 and address. The
     * base idCardInfo is the same object that is passed up.
     */
    data class SatisfiedWith1Address(
        val idCardInfo2: IdCardInfo,
        val address: AddressEntity
    ) : SatisfactionResult(idCardInfo2) {
        /**
         * This replaces the generated toString and prints the first property under the label
         * idCardInfo.
         */
        override fun toString(): String {
            return "SatisfiedWith1Address(idCardInfo=$idCardInfo2, address=$address)"
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The layout is the ID card info followed by one address, with no count, because this
            // variant always holds exactly one address.
            idCardInfo2.writeToParcel(parcel, 0)
            address.writeToParcel(parcel, 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SatisfiedWith1Address> = object : Parcelable.Creator<SatisfiedWith1Address> {
                override fun createFromParcel(parcel: Parcel): SatisfiedWith1Address {
                    // Kotlin evaluates arguments left to right, so the ID card info is read before
                    // the address, which matches the order in writeToParcel.
                    return SatisfiedWith1Address(
                        parcelableCreator<IdCardInfo>().createFromParcel(parcel),
                        AddressEntity.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<SatisfiedWith1Address?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
