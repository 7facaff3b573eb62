/*
 * Holds the fields read from a scanned ID card as strings, and @Parcelize makes it Parcelable, so
 * it can travel in an Android Bundle or Intent.
 */
package app.certificate

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProcessedIDCardInfoEntity(
    val address: String,
    val citizenId: String,
    val dateOfBirth: String,
    val dateOfExpiry: String,
    val dateOfIssue: String,
    val district: String,
    val firstName: String,
    val firstNameEn: String,
    val lastName: String,
    val lastNameEn: String,
    val prefix: String,
    val province: String,
    val rawAddress: String,
    val rawNameTh: String,
    val religion: String,
    val serialNumber: String,
    val subDistrict: String
) : Parcelable
