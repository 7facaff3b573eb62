/*
 * Gson writes this request body with the certificate and status ids as the only required fields.
 */
package com.dalverex.dayworkapp.data.certificate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dalverex.dayworkapp.data.address.AddressRaw

/**
 * Compared with RequestCreateUpdateUserCertificate, this drops prefix, adds laser_id and a second
 * image URL, and sends the address as one nested AddressRaw object under the key address.
 */
@Keep
data class RequestUpdateUserCertificate(
    @SerializedName("certificate_id") val certificateId: Int,
    @SerializedName("certificate_status_id") val certificateStatusId: Int,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("citizen_id") val citizenId: String?,
    @SerializedName("laser_id") val laserId: String?,
    @SerializedName("primary_image_url") val primaryImageUrl: String?,
    @SerializedName("secondary_image_url") val secondaryImageUrl: String?,
    @SerializedName("birth_date") val birth_date: String?,
    @SerializedName("card_expired_date") val card_expired_date: String?,
    @SerializedName("address") val address: AddressRaw?,
)
