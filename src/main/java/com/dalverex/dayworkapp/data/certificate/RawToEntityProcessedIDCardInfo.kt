/*
 * Maps the raw ID card info that Gson reads into the non-null ProcessedIDCardInfoEntity, field by
 * field under the same names, as an Rx Function.
 */
package com.dalverex.dayworkapp.data.certificate

import javax.inject.Inject
import app.certificate.ProcessedIDCardInfoEntity as IdCardInfo

import io.reactivex.functions.Function

class RawToEntityProcessedIDCardInfo @Inject constructor() : Function<ProcessedIDCardInfoRaw, IdCardInfo> {

    override fun apply(input: ProcessedIDCardInfoRaw): IdCardInfo {
        // Every null field becomes "", so the entity holds no nulls. Afterwards a missing key and
        // an empty value from the server look the same. For example, a raw object with only
        // citizenId set yields an entity whose other sixteen fields are empty strings.
        return IdCardInfo(
            address = input.address ?: "",
            citizenId = input.citizenId ?: "",
            dateOfBirth = input.dateOfBirth ?: "",
            dateOfExpiry = input.dateOfExpiry ?: "",
            dateOfIssue = input.dateOfIssue ?: "",
            district = input.district ?: "",
            firstName = input.firstName ?: "",
            firstNameEn = input.firstNameEn ?: "",
            lastName = input.lastName ?: "",
            lastNameEn = input.lastNameEn ?: "",
            prefix = input.prefix ?: "",
            province = input.province ?: "",
            rawAddress = input.rawAddress ?: "",
            rawNameTh = input.rawNameTh ?: "",
            religion = input.religion ?: "",
            serialNumber = input.serialNumber ?: "",
            subDistrict = input.subDistrict ?: ""
        )
    }
}
