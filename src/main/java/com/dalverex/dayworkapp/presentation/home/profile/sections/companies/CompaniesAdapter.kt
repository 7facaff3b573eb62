/*
 * Shows a row of company icons in the profile. setCompanies swaps in a new list and redraws every
 * row, and each CompanyViewHolder uses Glide to load that company's image URL, cropped to a
 * circle.
 */
package com.dalverex.dayworkapp.presentation.home.profile.sections.companies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.profile_company_item_layout.*

class CompaniesAdapter : RecyclerView.Adapter<CompaniesAdapter.CompanyViewHolder>() {

    // Starts empty, so getItemCount returns 0 until setCompanies is called.
    private var companies: List<ProfileChildCompanyViewEntity> = mutableListOf()

    inner class CompanyViewHolder(item: View) : RecyclerView.ViewHolder(item), LayoutContainer {
        override val containerView: View? get() = itemView
        fun bind(item: ProfileChildCompanyViewEntity) {
            Glide.with(itemView.context)
                .load(item.companyImageUrl)
                .apply(RequestOptions().circleCrop())
                .into(imvCompanyIcon)
        }
    }

    override fun onBindViewHolder(holder: CompanyViewHolder, position: Int) =
        holder.bind(companies[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyViewHolder =
        CompanyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.profile_company_item_layout, parent, false))

    fun setCompanies(itemsToSet: List<ProfileChildCompanyViewEntity>) {
        // Copying into a new list means later changes to the caller's list do not reach the
        // adapter until setCompanies is called again; notifyDataSetChanged then rebinds every row.
        companies = itemsToSet.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = companies.size
}
