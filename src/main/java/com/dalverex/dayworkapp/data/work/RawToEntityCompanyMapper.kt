package com.dalverex.dayworkapp.data.work

import com.dalverex.dayworkapp.domain.work.CompanyEntity
import io.reactivex.functions.Function
import app.filter.LocationEntity

class RawToEntityCompanyMapper: Function<Company, CompanyEntity> {

    override fun apply(input: Company): CompanyEntity {
        // The location always uses the fixed coordinates shown; only its name and address come
        // from the input company.
        return CompanyEntity(
                companyId = input.companyID,
                location = LocationEntity(
                        lat = 13.7002775,
                        lng = 100.6041401,
                        name = input.name,
                        address = input.address
                ),
                description = input.description,
                phone=input.phone,
                email=input.email,
                picture = input.picture
        )
    }
}
