/*
 * Gson writes this request body with two required ids plus name, citizen id, image URL, dates and
 * address fields that may each be null.
 */
package com.dalverex.dayworkapp.data.certificate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestCreateUpdateUserCertificate(
    @SerializedName("certificate_id") val certificateId: Int,
    @SerializedName("certificate_status_id") val certificateStatusId: Int,
    @SerializedName("prefix") val prefix: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("citizen_id") val citizenId: String?,
    @SerializedName("primary_image_url") val primaryImageUrl: String?,
    @SerializedName("birth_date") val birth_date: String?,
    @SerializedName("card_expired_date") val card_expired_date: String?,

    @SerializedName("street") val street: String?,
    @SerializedName("zipcode") val zipcode: String?,
    @SerializedName("province_id") val province_id: Int?,
    @SerializedName("district_id") val district_id: Int?,
    @SerializedName("sub_district_id") val sub_district_id: Int?,
)
