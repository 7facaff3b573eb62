/*
 * Callback by which a country list reports the user's picked country.
 */
package com.dalverex.dayworkapp.presentation.otp_manage

import app.otp.CountryEntity

interface CountrySelectListener {
    fun onCountrySelected(country: CountryEntity)
}
