/*
 * Holds one bank's id, name and optional logo URL, and lets it pass between Android components as
 * a Parcelable. The secondary constructor reads the fields back in the order writeToParcel writes
 * them, and CREATOR uses it to rebuild instances.
 */
package com.dalverex.dayworkapp.domain.bank

import android.os.Parcel
import android.os.Parcelable

class BankEntity(
    val bankId: Int,
    val bankName: String,
    val bankLogoImageUrl: String?
) : Parcelable {

    /**
     * The reading order must match writeToParcel, and the non-null assertion throws if the name
     * slot holds null.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(bankId)
        writeString(bankName)
        writeString(bankLogoImageUrl)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankEntity) return false

        if (bankId != other.bankId) return false
        if (bankName != other.bankName) return false
        if (bankLogoImageUrl != other.bankLogoImageUrl) return false

        return true
    }

    /**
     * Mixes the same three fields that equals compares, so equal entities hash alike; a null logo
     * URL adds 0.
     */
    override fun hashCode(): Int {
        var result = bankId
        result = 31 * result + bankName.hashCode()
        result = 31 * result + (bankLogoImageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BankEntity(bankId=$bankId, bankName=$bankName, bankLogoImageUrl=$bankLogoImageUrl)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankEntity> = object : Parcelable.Creator<BankEntity> {
            override fun createFromParcel(source: Parcel): BankEntity = BankEntity(source)

            override fun newArray(size: Int): Array<BankEntity?> = arrayOfNulls(size)
        }
    }
}
