/*
 * Converts raw dialing-code country records into CountryEntity values, copying seven fields one to
 * one and keeping list order. The OTP repository applies it to response items.
 */
package com.dalverex.dayworkapp.data.otp

import javax.inject.Inject
import app.otp.CountryEntity
import io.reactivex.functions.Function

class RawToEntityCountriesMapper @Inject constructor() : Function<List<CountryRaw>, List<CountryEntity>> {
    override fun apply(raws: List<CountryRaw>): List<CountryEntity> =
        raws.map { country ->
            CountryEntity(
                country.countryID,
                country.name,
                country.nativeName,
                country.alpha3Code,
                country.nationality,
                country.imageURL,
                country.dialingCode
            )
        }
}
