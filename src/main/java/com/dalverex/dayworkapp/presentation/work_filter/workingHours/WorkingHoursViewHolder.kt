/*
 * Keeps a radio group and its bound WorkingHoursViewEntity in step both ways. bind checks the
 * button that matches the entity's option, and the group's listener maps the newly checked button
 * back to an option. optionOf and idOf are inverses over the five options.
 */
package com.dalverex.dayworkapp.presentation.work_filter.workingHours

import android.view.View
import android.widget.RadioGroup
import app.filter.AnyWorkHours
import app.filter.FirstWorkHoursOption
import app.filter.FourthWorkHoursOption
import app.filter.SecondWorkHoursOption
import app.filter.ThirdWorkHoursOption
import app.filter.WorkHoursOption
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder

class WorkingHoursViewHolder(view: View) : BaseViewHolder<WorkingHoursViewEntity>(view) {
    private val radioGroup: RadioGroup by lazy {
        itemView.findViewById(R.id.rgWorkingHours)
    }

    var item: WorkingHoursViewEntity? = null
        private set

    init {
        // A checked option is written straight back into the bound entity.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            item?.workingHourType = optionOf(checkedId)
        }
    }

    override fun bind(item: WorkingHoursViewEntity) {
        // The item is set first, so the listener fired by check() writes to the new item.
        this.item = item
        radioGroup.check(idOf(item.workingHourType))
    }

    /**
     * Any id not listed here becomes AnyWorkHours. That includes rbAnyWorkHours and the -1 that
     * RadioGroup reports when the check is cleared.
     */
    private fun optionOf(checkedId: Int): WorkHoursOption = when (checkedId) {
        R.id.rbNotExceed3 -> FirstWorkHoursOption
        R.id.rbNotExceed5 -> SecondWorkHoursOption
        R.id.rbNotExceed8 -> ThirdWorkHoursOption
        R.id.rbMoreThan8 -> FourthWorkHoursOption
        else -> AnyWorkHours
    }

    /**
     * The when has no else branch, so it compiles only while these five cases cover every
     * WorkHoursOption; adding an option forces a new entry here.
     */
    private fun idOf(option: WorkHoursOption): Int = when (option) {
        FirstWorkHoursOption -> R.id.rbNotExceed3
        SecondWorkHoursOption -> R.id.rbNotExceed5
        ThirdWorkHoursOption -> R.id.rbNotExceed8
        FourthWorkHoursOption -> R.id.rbMoreThan8
        AnyWorkHours -> R.id.rbAnyWorkHours
    }
}
