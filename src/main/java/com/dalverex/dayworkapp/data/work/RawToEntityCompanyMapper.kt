/*
 * RxJava Function that maps a raw Company to a CompanyEntity, wrapping the name and address in a
 * LocationEntity and copying the other fields.
 */
package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import com.dalverex.dayworkapp.domain.work.CompanyEntity
import io.reactivex.functions.Function
import app.filter.LocationEntity

class RawToEntityCompanyMapper @Inject constructor(): Function<Company, CompanyEntity> {

    override fun apply(input: Company): CompanyEntity {
        return CompanyEntity(
                companyId = input.companyID,
                location = LocationEntity(
                        latitude = 13.7002775,
                        longitude = 100.6041401,
                        name = input.name,
                        address = input.address
                ),
                description = input.description,
                phoneNumber=input.phone,
                email=input.email,
                companyPicture = input.picture
        )
    }
}
