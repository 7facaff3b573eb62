/*
 * Immutable company record: an id and a location, plus a nullable description, phone number, email
 * and picture, any of which may be absent.
 */
package com.dalverex.dayworkapp.domain.work

import app.filter.LocationEntity

data class CompanyEntity(val companyId: Int,
                         val location: LocationEntity,
                         val description: String?,
                         val phoneNumber: String?,
                         val email: String?,
                         val companyPicture: String?)
