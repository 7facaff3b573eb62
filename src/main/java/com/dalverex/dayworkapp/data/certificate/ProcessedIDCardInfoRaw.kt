/*
 * Raw ID card data read from JSON with Gson, with one nullable String per key, so an absent or
 * null key leaves its property null. RawToEntityProcessedIDCardInfo turns it into the entity by
 * replacing each null with an empty string.
 */
package com.dalverex.dayworkapp.data.certificate

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep  // Prevent it from getting obfuscated by ProGuard
data class ProcessedIDCardInfoRaw(
    @SerializedName("address") val address: String?,
    @SerializedName("citizen_id") val citizenId: String?,
    @SerializedName("date_of_birth") val dateOfBirth: String?,
    @SerializedName("date_of_expiry") val dateOfExpiry: String?,
    @SerializedName("date_of_issue") val dateOfIssue: String?,
    @SerializedName("district") val district: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("first_name_en") val firstNameEn: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("last_name_en") val lastNameEn: String?,
    @SerializedName("prefix") val prefix: String?,
    @SerializedName("province") val province: String?,
    @SerializedName("raw_address") val rawAddress: String?,
    @SerializedName("raw_name_th") val rawNameTh: String?,
    @SerializedName("religion") val religion: String?,
    @SerializedName("serial_number") val serialNumber: String?,
    @SerializedName("sub_district") val subDistrict: String?,
)
