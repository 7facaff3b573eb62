package com.dalverex.dayworkapp.data.certificate

import androidx.annotation.Keep
import com.dalverex.dayworkapp.data.address.DistrictRaw
import com.dalverex.dayworkapp.data.address.ProvinceRaw
import com.dalverex.dayworkapp.data.address.SubDistrictRaw
import com.google.gson.annotations.SerializedName

/**
 * One certificate of the user as the server sends it; the keys match those of
 * RequestCreateUpdateUserCertificate, with the address parts as nested objects.
 */
@Keep
data class UserCertificateRaw(
    @SerializedName("certificate_id") val certificateId: Int,
    @SerializedName("certificate_status_id") val certificateStatusId: Int?,
    @SerializedName("certificate") val certificate: CertificateRaw?,
    @SerializedName("verification_note") val verificationNote: String?,
    @SerializedName("prefix") val prefix: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("citizen_id") val citizenId: String?,
    @SerializedName("primary_image_url") val primaryImageUrl: String?,
    @SerializedName("birth_date") val birth_date: String?,
    @SerializedName("card_expired_date") val card_expired_date: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("zipcode") val zipcode: String?,
    @SerializedName("province") val province: ProvinceRaw?,
    @SerializedName("district") val district: DistrictRaw?,
    @SerializedName("sub_district") val subDistrict: SubDistrictRaw?
)
