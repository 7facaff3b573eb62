/*
 * Binds one UnitsByDateViewEntity row by handing the whole entity to the workUnitContainerView
 * found in the inflated item layout.
 */
package com.dalverex.dayworkapp.presentation.work_register_conclusion

import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsByDateViewEntity
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.group_detail_item.workUnitContainerView

class GroupDetailViewHolder(
    view: View
) : BaseViewHolder<UnitsByDateViewEntity>(view), LayoutContainer {

    /**
     * Kotlin synthetic view lookups resolve against this, so workUnitContainerView is found inside
     * itemView.
     */
    override val containerView: View? get() = itemView

    override fun bind(item: UnitsByDateViewEntity) {
        workUnitContainerView.bind(item)
    }
}
