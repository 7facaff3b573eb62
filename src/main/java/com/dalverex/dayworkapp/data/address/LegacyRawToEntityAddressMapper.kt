/*
 * Turns a flat legacy address record into an AddressEntity. It first pairs each ID with its name
 * to build province, district and subdistrict entities, then joins them with the zipcode. Every
 * lambda takes only non-null types, so each part needs both its ID and name, and the address needs
 * the zipcode and all three parts.
 */
package com.dalverex.dayworkapp.data.address

import javax.inject.Inject
import app.address.AddressEntity
import app.address.DistrictEntity
import app.address.ProvinceEntity
import app.address.SubDistrictEntity

import com.dalverex.dayworkapp.core.safe.callIfNotNull2
import com.dalverex.dayworkapp.core.safe.callIfNotNull4

import io.reactivex.functions.Function

class LegacyRawToEntityAddressMapper @Inject constructor() : Function<LegacyAddressRaw, AddressEntity> {

    override fun apply(raw: LegacyAddressRaw): AddressEntity? {
        // For example, provinceID 10 with a null provinceName cannot reach this lambda, so no
        // province entity is made.
        val provinceEntity = callIfNotNull2(raw.provinceID, raw.provinceName) { provinceID: Int, provinceName: String ->
            ProvinceEntity(provinceID, provinceName)
        }

        val districtEntity = callIfNotNull2(raw.districtID, raw.districtName) { districtID: Int, districtName: String ->
            DistrictEntity(districtID, districtName)
        }

        // A missing subdistrict likewise leaves nothing for the final join.
        val subDistrictEntity = callIfNotNull2(raw.subDistrictID, raw.subDistrictName) { subDistrictID: Int, subDistrictName: String ->
            SubDistrictEntity(subDistrictID, subDistrictName)
        }

        // Legacy data carries no street, so it is left empty
        return callIfNotNull4(raw.zipcode, provinceEntity, districtEntity, subDistrictEntity) { zipcode: String, provinceEntity: ProvinceEntity,
                                                                                               districtEntity: DistrictEntity, subDistrictEntity: SubDistrictEntity ->
            AddressEntity("", zipcode, provinceEntity, districtEntity, subDistrictEntity)
        }
    }
}
