/*
 * Draws one district row and toggles its selection when tapped. bind stores the item, then shows
 * the check icon and the secondary-coloured name only when isSelected is true. A click flips
 * isSelected on that stored entity and reports adapterPosition to the listener. The holder never
 * rebinds itself, so the listener must refresh the row for the change to show.
 */
package com.dalverex.dayworkapp.presentation.resume.edit.province.select.district.item

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.getOnSurfaceColor
import com.dalverex.dayworkapp.core.theme.getSecondaryColor
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_select_district_item.*

class SelectDistrictViewHolder(
    view: View,
    listener: OnItemClickListener?
) : BaseViewHolder<SelectDistrictViewEntity>(view), LayoutContainer {


    // Assigned in bind. A click before the first bind would throw, because the lateinit is still
    // uninitialised.
    private lateinit var currentItem: SelectDistrictViewEntity

    // Resolved on first use and then reused for every later bind of this holder.
    private val selectedColor: Int by lazy {
        getSecondaryColor(itemView.context)
    }

    private val unselectedColor: Int by lazy {
        itemView.context.getOnSurfaceColor()
    }

    init {
        itemView.setOnClickListener {
            listener?.run {
                // The flip happens inside listener?.run, so with a null listener taps change
                // nothing. Because the same instance sits in the adapter's list, the list sees the
                // new state.
                currentItem.isSelected = !currentItem.isSelected
                onItemClick(adapterPosition)
            }
        }
    }

    override fun bind(item: SelectDistrictViewEntity) {
        with(item) {
            currentItem = this
            tvDistrictName.text = districtName
            imvChecked.visibility =
                if (isSelected) View.VISIBLE else View.GONE
            tvDistrictName
                .setTextColor(
                    if (isSelected)
                        selectedColor else unselectedColor
                )
        }
    }

    override val containerView: View?
        get() = itemView
}
