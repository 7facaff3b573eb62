/*
 * Builds the view holder for the profile's company experience section. It inflates
 * profile_company_section, the same layout it hands to BaseAdapter, without attaching it to the
 * parent, and wraps the view in a CompanyExperienceViewHolder.
 */
package com.dalverex.dayworkapp.presentation.home.profile.company.experience

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener

/**
 * This delegate is used to display the company experience section in profile tab
 */
internal class CompanyExperienceDelegate : BaseAdapter<ProfileParentCompanyViewEntity, CompanyExperienceViewHolder, OnItemClickListener>(
    R.layout.profile_company_section
) {
    override fun createViewHolder(parent: ViewGroup, listener: OnItemClickListener): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.profile_company_section, parent, false)
        return CompanyExperienceViewHolder(view)
    }
}
