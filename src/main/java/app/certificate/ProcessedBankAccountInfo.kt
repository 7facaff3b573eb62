/*
 * Holds the bank name, account holder name and account number from bankbook recognition. The class
 * implements Parcelable by hand so the value can pass between Android components. Equality,
 * hashing and text output are also written out field by field.
 */
package app.certificate

import android.os.Parcel
import android.os.Parcelable

class ProcessedBankAccountInfo(
    val bankName: String,
    val accountName: String,
    val accountNumber: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The fields are written in this order and createFromParcel reads them back in the same order.
     * Changing only one side swaps the values between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankName)
        parcel.writeString(accountName)
        parcel.writeString(accountNumber)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessedBankAccountInfo) return false

        if (bankName != other.bankName) return false
        if (accountName != other.accountName) return false
        if (accountNumber != other.accountNumber) return false

        return true
    }

    override fun hashCode(): Int {
        // This is a 31-multiplier hash over the same three fields that equals compares, so equal
        // objects get equal hashes.
        var result = bankName?.hashCode() ?: 0
        result = 31 * result + (accountName?.hashCode() ?: 0)
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProcessedBankAccountInfoEntity(bankName=$bankName, accountName=$accountName, accountNumber=$accountNumber)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProcessedBankAccountInfo> = object : Parcelable.Creator<ProcessedBankAccountInfo> {
            override fun createFromParcel(parcel: Parcel): ProcessedBankAccountInfo {
                return ProcessedBankAccountInfo(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: ""
                )
            }

            // The framework uses this to allocate typed arrays, and every entry starts as null.
            override fun newArray(size: Int): Array<ProcessedBankAccountInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
