/*
 * Converts a domain AddressEntity into the Gson AddressRaw model. The postcode goes into zipcode,
 * the street is copied, and the province, district and sub-district raw objects are rebuilt from
 * each entity's id and name.
 */
package com.dalverex.dayworkapp.data.address

import javax.inject.Inject
import app.address.AddressEntity

import io.reactivex.functions.Function

class EntityToRawAddressMapper @Inject constructor() : Function<AddressEntity, AddressRaw>{
    override fun apply(entity: AddressEntity): AddressRaw {
        return AddressRaw(
            entity.postcode,
            entity.street,
            ProvinceRaw(entity.province.name, entity.province.id),
            DistrictRaw(entity.district.id, entity.district.name),
            SubDistrictRaw(entity.subDistrict.name, entity.subDistrict.id),
        )
    }
}
