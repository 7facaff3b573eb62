/*
 * Turns an address entity into a list row that shows one line of text built from sub-district,
 * district, province and postcode, and keeps the entity so a click can return it.
 */
package com.dalverex.dayworkapp.presentation.id_card.search_address

import javax.inject.Inject
import app.address.AddressEntity
import com.dalverex.dayworkapp.presentation.id_card.search_address.result.SearchAddressResultViewEntity
import io.reactivex.functions.Function

class AddressItemMapper @Inject constructor() : Function<AddressEntity, SearchAddressResultViewEntity> {

    override fun apply(entity: AddressEntity): SearchAddressResultViewEntity {
        // For example, sub-district "A", district "B", province "C" and postcode "10200" give "A >
        // B > C > 10200".
        val address = entity.subDistrict.name + " > " +
                entity.district.name + " > " +
                entity.province.name + " > " +
                entity.postcode

        return SearchAddressResultViewEntity(
                searchResult = address,
                entity = entity
        )
    }
}
