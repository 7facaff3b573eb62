package com.dalverex.dayworkapp.data.certificate

import com.dalverex.dayworkapp.core.safe.callIfNotNull
import com.dalverex.dayworkapp.core.safe.callIfNotNull5
import com.dalverex.dayworkapp.data.address.RawToEntityDistrictMapper
import com.dalverex.dayworkapp.data.address.RawToEntityProvinceMapper
import com.dalverex.dayworkapp.data.address.RawToEntitySubDistrictMapper

import app.address.AddressEntity
import app.certificate.CertificateRequest
import app.certificate.NoAddressState
import app.certificate.NoState
import app.certificate.PendingAddressState
import app.certificate.UserCertificate

import io.reactivex.functions.Function

class RawToEntityUserCertificateMapper(
    private val rawToEntityProvinceMapper: RawToEntityProvinceMapper,
    private val rawToEntityDistrictMapper: RawToEntityDistrictMapper,
    private val rawToEntitySubDistrictMapper: RawToEntitySubDistrictMapper
) : Function<List<UserCertificateRaw>, List<UserCertificate>> {

    /**
     * Output keeps input order and size: one UserCertificate per raw entry, none skipped.
     */
    override fun apply(raw: List<UserCertificateRaw>): List<UserCertificate> {

        val output = arrayListOf<UserCertificate>()

        raw.forEach { userCertificateRaw ->

            UserCertificate(
                id = userCertificateRaw.certificateId,
                primaryImageUrl = userCertificateRaw.primaryImageUrl,
                prefix = userCertificateRaw.prefix,
                nameTh = userCertificateRaw.certificate?.nameTH ?: "",
                nameEn = userCertificateRaw.certificate?.nameEN ?: "",
                certificateState = when (userCertificateRaw.certificateStatusId) {
                    // Only status ids 1, 2 and 3 have fixed states; every other id, null included,
                    // is shown as PendingAddressState.
                    1 -> NoAddressState
                    2 -> NoState
                    // A request state with no note still gets an empty note rather than null.
                    3 -> CertificateRequest(userCertificateRaw.verificationNote ?: "")

                    else -> PendingAddressState
                },
                citizenId = userCertificateRaw.citizenId,
                expiredAt = userCertificateRaw.card_expired_date,
                firstName = userCertificateRaw.firstName?.trim() ?: "",
                lastName = userCertificateRaw.lastName?.trim() ?: "",
                dateOfBirth = userCertificateRaw.birth_date,
                // Address is built only when every part of it could be mapped
                addressEntity = callIfNotNull5(
                    userCertificateRaw.street ?: "",
                    userCertificateRaw.zipcode ?: "",
                    userCertificateRaw.province.callIfNotNull(rawToEntityProvinceMapper::apply),
                    userCertificateRaw.district.callIfNotNull(rawToEntityDistrictMapper::apply),
                    userCertificateRaw.subDistrict.callIfNotNull(rawToEntitySubDistrictMapper::apply)
                ) { _street, _postcode, _province, _district, _subDistrict ->
                    AddressEntity(
                        street = _street,
                        postcode = _postcode,
                        province = _province,
                        district = _district,
                        subDistrict = _subDistrict
                    )
                },
            ).let(output::add)
        }

        // An empty input list gives an empty result.
        return output
    }
}
