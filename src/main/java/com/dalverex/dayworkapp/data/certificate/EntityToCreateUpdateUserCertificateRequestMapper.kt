/*
 * Converts a UserCertificate entity into the create/update certificate request as an RxJava
 * Function, so it can be passed to map operators. Owner and card fields copy straight across, and
 * the nested address is flattened into street, zipcode and three region ids.
 */
package com.dalverex.dayworkapp.data.certificate

import javax.inject.Inject
import app.certificate.UserCertificate

import io.reactivex.functions.Function

class EntityToCreateUpdateUserCertificateRequestMapper @Inject constructor() : Function<UserCertificate, RequestCreateUpdateUserCertificate> {
    override fun apply(entity: UserCertificate): RequestCreateUpdateUserCertificate {
        // A null address makes all five address fields null through the safe calls.
        val certUserAddress = entity.address
        // The status is always 1, the value of CERT_VERIFYING_STATUS.
        return RequestCreateUpdateUserCertificate(
            certificateId = entity.certId,
            certificateStatusId = 1,
            prefix = entity.certPrefix,
            firstName = entity.certOwnerFirstName,
            lastName = entity.certOwnerLastName,
            citizenId = entity.citizenCardId,
            primaryImageUrl = entity.certPrimaryImageUrl,
            birth_date = entity.birthDate,
            card_expired_date = entity.certExpiredDate,
            street = certUserAddress?.street,
            zipcode = certUserAddress?.postcode,
            province_id = certUserAddress?.province?.id,
            district_id = certUserAddress?.district?.id,
            sub_district_id = certUserAddress?.subDistrict?.id
        )

    }
}
