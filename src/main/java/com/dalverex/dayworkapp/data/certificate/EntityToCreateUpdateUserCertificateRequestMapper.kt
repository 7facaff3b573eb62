package com.dalverex.dayworkapp.data.certificate

import app.certificate.UserCertificate

import io.reactivex.functions.Function

/**
 * RxJava Function that turns a UserCertificate entity into the create or update request body.
 */
class EntityToCreateUpdateUserCertificateRequestMapper : Function<UserCertificate, RequestCreateUpdateUserCertificate> {
    override fun apply(entity: UserCertificate): RequestCreateUpdateUserCertificate {
        // Address is optional; every address field becomes null instead of throwing when it is
        // missing.
        val certUserAddress = entity.address
        return RequestCreateUpdateUserCertificate(
            certId = entity.certId,
            type = 1,
            prefix = entity.certPrefix,
            firstName = entity.certOwnerFirstName,
            lastName = entity.certOwnerLastName,
            cardId = entity.citizenCardId,
            imageUrl = entity.certPrimaryImageUrl,
            birthDate = entity.birthDate,
            expiredDate = entity.certExpiredDate,
            streetAddress = certUserAddress?.street,
            postCode = certUserAddress?.postcode,
            provinceId = certUserAddress?.province?.id,
            districtId = certUserAddress?.district?.id,
            subDistrictId = certUserAddress?.subDistrict?.id
        )

    }
}
