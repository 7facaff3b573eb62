/*
 * Binds a checkbox to the guaranteed flag of one entity both ways: bind sets the box from the
 * entity, and any check change writes back into it.
 */
package com.dalverex.dayworkapp.presentation.work_filter.daywork_guarantee

import android.view.View
import android.widget.CheckBox
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder

class DayWorkGuaranteeViewHolder(view: View) : BaseViewHolder<DayWorkGuaranteeViewEntity>(view) {
    /**
     * Though lazy, it is resolved during construction because init uses it.
     */
    private val checkBox: CheckBox by lazy {
        itemView.findViewById(R.id.checkboxDayWorkGuaranteed)
    }

    var item: DayWorkGuaranteeViewEntity? = null
        private set

    init {
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            item?.guaranteed = isChecked
        }
    }

    /**
     * The item must be set before isChecked: setting isChecked fires the change listener, which
     * would otherwise write the new value into the previous item.
     */
    override fun bind(item: DayWorkGuaranteeViewEntity) {
        this.item = item
        checkBox.isChecked = item.guaranteed
    }
}
