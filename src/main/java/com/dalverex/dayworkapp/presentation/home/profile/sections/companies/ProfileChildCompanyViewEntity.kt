/*
 * One company shown in the profile; its image URL may be null.
 */
package com.dalverex.dayworkapp.presentation.home.profile.sections.companies

data class ProfileChildCompanyViewEntity(val companyName: String, val companyImageUrl: String?)
