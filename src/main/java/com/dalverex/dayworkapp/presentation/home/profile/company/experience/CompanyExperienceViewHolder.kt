/*
 * Shows a profile's companies as a horizontal list inside one section row, or a no-experience
 * message when there are none. The holder sets up the inner RecyclerView once, and bind stores the
 * entity and switches which view is visible. The inner decoration reads that stored entity to
 * space the first, last and middle cards.
 */
package com.dalverex.dayworkapp.presentation.home.profile.company.experience

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.presentation.home.profile.sections.companies.CompaniesAdapter
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.profile_company_section.*

class CompanyExperienceViewHolder(
    itemView: View
) : BaseViewHolder<ProfileParentCompanyViewEntity>(itemView), LayoutContainer {
    override val containerView: View? get() = itemView

    private val adapter = CompaniesAdapter()
    private val decoration = CompanyItemDecoration()

    // Runs once per holder, so the decoration is added only once even when the holder is recycled
    // for another entity.
    init {
        rvCompany.addItemDecoration(decoration)
        rvCompany.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        rvCompany.adapter = adapter
    }

    // Must be set by bind before the inner list lays out, because CompanyItemDecoration reads it
    // and an unset lateinit throws.
    private lateinit var item: ProfileParentCompanyViewEntity

    override fun bind(item: ProfileParentCompanyViewEntity) {
        this.item = item

        // With no children the inner adapter is left untouched and only the visibility flips.
        if (item.children.isEmpty()) {
            tvNoExperience.visibility = View.VISIBLE
            rvCompany.visibility = View.GONE
        } else {
            adapter.setCompanies(item.children)
            tvNoExperience.visibility = View.GONE
            rvCompany.visibility = View.VISIBLE
        }
    }

    inner class CompanyItemDecoration: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Branches are checked in order, so a lone company at position 0 gets the first-item
            // offsets (size16dp left, size8dp right). lastIndex comes from the bound entity, not
            // from the adapter.
            when(parent.getChildAdapterPosition(view)) {
                0 -> {
                    outRect.right = itemView.resources.getDimensionPixelSize(R.dimen.size8dp)
                    outRect.left = itemView.resources.getDimensionPixelSize(R.dimen.size16dp)
                }
                item.children.lastIndex -> {
                    outRect.right = itemView.resources.getDimensionPixelSize(R.dimen.size16dp)
                }
                else -> {
                    outRect.right = itemView.resources.getDimensionPixelSize(R.dimen.size8dp)
                }
            }
        }
    }
}
