/*
 * Converts a list of raw user certificate records into UserCertificate entities, one per record
 * and in input order, as an Rx Function. Each record's status id picks its display state, owner
 * names are trimmed, and null names and certificate titles become empty strings. The address is
 * built by passing street, zipcode and the three address levels to callIfNotNull5. The injected
 * province, district and sub-district mappers are applied through callIfNotNull1 to those three
 * raw values.
 */
package com.dalverex.dayworkapp.data.certificate

import javax.inject.Inject
import com.dalverex.dayworkapp.core.safe.callIfNotNull1
import com.dalverex.dayworkapp.core.safe.callIfNotNull5
import com.dalverex.dayworkapp.data.address.RawToEntityDistrictMapper
import com.dalverex.dayworkapp.data.address.RawToEntityProvinceMapper
import com.dalverex.dayworkapp.data.address.RawToEntitySubDistrictMapper

import app.address.AddressEntity
import app.certificate.RejectedState
import app.certificate.VerifyingState
import app.certificate.ApprovedState
import app.certificate.NoRecordState
import app.certificate.UserCertificate

import io.reactivex.functions.Function

/**
 * These three mappers turn the raw province, district and sub-district into the entity types that
 * AddressEntity takes.
 */
class RawToEntityUserCertificateMapper @Inject constructor(
    private val rawToEntityProvinceMapper: RawToEntityProvinceMapper,
    private val rawToEntityDistrictMapper: RawToEntityDistrictMapper,
    private val rawToEntitySubDistrictMapper: RawToEntitySubDistrictMapper
) : Function<List<UserCertificateRaw>, List<UserCertificate>> {

    override fun apply(raw: List<UserCertificateRaw>): List<UserCertificate> {

        // A mutable list that the loop fills; an empty input list returns it empty.
        val output = arrayListOf<UserCertificate>()

        // Each record is built and then appended with output::add, so output order matches input
        // order and duplicates are kept. Owner first and last names are trimmed, so "  A " becomes
        // "A", and a null name becomes "". Street and zipcode fall back to "" before the address
        // call, so neither is ever passed as null.
        raw.forEach { userCertificateRaw ->

            UserCertificate(
                certId = userCertificateRaw.certificateId,
                certPrimaryImageUrl = userCertificateRaw.primaryImageUrl,
                certPrefix = userCertificateRaw.prefix,
                certNameTH = userCertificateRaw.certificate?.nameTH ?: "",
                certNameEN = userCertificateRaw.certificate?.nameEN ?: "",
                certState = when (userCertificateRaw.certificateStatusId) {
                    // Only status ids 1, 2 and 3 have fixed states; every other id, null included,
                    // is shown as NoRecordState.
                    1 -> VerifyingState
                    2 -> ApprovedState
                    // A rejected certificate carries its verification note, or "" when the note is
                    // null.
                    3 -> RejectedState(userCertificateRaw.verificationNote ?: "")

                    else -> NoRecordState
                },
                citizenCardId = userCertificateRaw.citizenId,
                certExpiredDate = userCertificateRaw.card_expired_date,
                certOwnerFirstName = userCertificateRaw.firstName?.trim() ?: "",
                certOwnerLastName = userCertificateRaw.lastName?.trim() ?: "",
                birthDate = userCertificateRaw.birth_date,
                // Address is built only when every part of it could be mapped
                address = callIfNotNull5(
                    userCertificateRaw.street ?: "",
                    userCertificateRaw.zipcode ?: "",
                    callIfNotNull1(userCertificateRaw.province, rawToEntityProvinceMapper::apply),
                    callIfNotNull1(userCertificateRaw.district, rawToEntityDistrictMapper::apply),
                    callIfNotNull1(userCertificateRaw.subDistrict, rawToEntitySubDistrictMapper::apply)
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

        return output
    }
}
