/*
 * Builds an AddressEntity from a nested AddressRaw. Each of province, district and subdistrict
 * goes to its own injected mapper, and the results are joined with the street and zipcode. Street
 * and zipcode fall back to an empty string, so only a part that is missing or cannot be mapped can
 * stop the address from being built.
 */
package com.dalverex.dayworkapp.data.address

import javax.inject.Inject
import app.address.AddressEntity
import app.address.DistrictEntity
import app.address.ProvinceEntity
import app.address.SubDistrictEntity

import com.dalverex.dayworkapp.core.safe.callIfNotNull1
import com.dalverex.dayworkapp.core.safe.callIfNotNull5

import io.reactivex.functions.Function

class RawToEntityAddressMapper @Inject constructor(
    private val rawToEntityProvinceMapper: RawToEntityProvinceMapper,
    private val rawToEntityDistrictMapper: RawToEntityDistrictMapper,
    private val rawToEntitySubDistrictMapper: RawToEntitySubDistrictMapper
) : Function<AddressRaw, AddressEntity> {

    override fun apply(raw: AddressRaw): AddressEntity? {
        // Unlike the three parts below, a missing street or zipcode is replaced by an empty string
        // and never blocks the address.
        val streetEntity = raw.street ?: ""
        val zipcodeEntity = raw.zipcode ?: ""
        val provinceEntity = callIfNotNull1(raw.province, rawToEntityProvinceMapper::apply)
        val districtEntity = callIfNotNull1(raw.district, rawToEntityDistrictMapper::apply)
        val subDistrictEntity = callIfNotNull1(raw.subDistrict, rawToEntitySubDistrictMapper::apply)
        // All five values must be non-null for the lambda to run.
        return callIfNotNull5(streetEntity, zipcodeEntity, provinceEntity, districtEntity, subDistrictEntity) { street: String, zipcode: String, province: ProvinceEntity,
                                                                                                               district: DistrictEntity, subDistrict: SubDistrictEntity ->
            AddressEntity(street, zipcode, province, district, subDistrict)
        }
    }
}
