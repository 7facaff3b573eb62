/*
 * Wraps a profile's child company entries into one row item whose layoutId points at the section
 * layout used by CompanyExperienceDelegate.
 */
package com.dalverex.dayworkapp.presentation.home.profile.company.experience

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.presentation.home.profile.sections.companies.ProfileChildCompanyViewEntity

data class ProfileParentCompanyViewEntity(
    val children: List<ProfileChildCompanyViewEntity>
): LayoutProvider {
    override val layoutId: Int
        get() = R.layout.profile_company_section
}
