/*
 * Binds one work history row to its views and turns taps on the row's widgets into calls on the
 * adapter's WorkHistoryListener. bind stores the item in a field and then takes a part-time or a
 * full-time path. The click listeners are set once in init and read that field when tapped, so
 * they act on the most recently bound item. The holder is reused for other rows, so each path sets
 * visibility and text itself. The job-state label's text and its tap handler share the same cases:
 * failed, and temporarily closed with user state 8.
 */
package com.dalverex.dayworkapp.presentation.work_history.item

import android.graphics.Typeface.BOLD
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.R.id.branchDetailView
import com.dalverex.dayworkapp.R.id.otView
import com.dalverex.dayworkapp.R.id.tvCheckedInTime
import com.dalverex.dayworkapp.R.id.tvCheckedOutTime
import com.dalverex.dayworkapp.R.id.tvDateLabel
import com.dalverex.dayworkapp.R.id.tvJobState
import com.dalverex.dayworkapp.R.id.tvPayment
import com.dalverex.dayworkapp.R.id.tvWorkingTime
import com.dalverex.dayworkapp.R.id.vBigTopLine
import com.dalverex.dayworkapp.R.id.vSmallTopLine
import com.dalverex.dayworkapp.R.id.workLeaveView
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getSuccessColor
import com.dalverex.dayworkapp.core.theme.setDrawableArray
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.home.JobMenuClickedHandler
import com.dalverex.dayworkapp.presentation.home.my_work.ot.OTView
import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import com.dalverex.dayworkapp.presentation.work_leave.WorkLeaveView
import com.dalverex.dayworkapp.presentation.work_leave.WorkLeaveViewEntity

import app.dialog.JobFailedDialog

import kotlinx.android.extensions.LayoutContainer

class WorkHistoryItemHolder(
    view: View,
    listener: WorkHistoryItemAdapter.WorkHistoryListener?,
) : BaseViewHolder<WorkHistoryItem>(view), LayoutContainer {

    /**
     * Only bind assigns this. The listeners from init read it, so a tap before the first bind
     * would hit an uninitialized lateinit property.
     */
    private lateinit var item: WorkHistoryItem

    /**
     * Returns itemView as the container root that LayoutContainer requires.
     */
    override val containerView: View
        get() = itemView

    /**
     * Fills the row for a part-time item: a job-state label chosen by the unit state, the date
     * header, branch, payment, working time, check-in and check-out times, and the OT and
     * work-leave sub-views bound from the unit.
     */
    private fun bindWorkRecord(record: WorkHistoryItem.PartTimeItem) {
        when (record.unit.unitState) {
            WorkUnitView.UnitState.JOB_COMPLETED -> {
                itemView.findViewById<TextView>(tvJobState).apply {
                    isVisible = true
                    // The success label gets an all-null four-slot drawable array, while the
                    // failed and canceled labels put the info icon in the third slot.
                    setDrawableArray(itemView.context, Array(4) { null })
                    text = SpannableStringBuilder().let {
                        val color = itemView.context.getSuccessColor()
                        val colorSpan = ForegroundColorSpan(color)
                        // mainSize is 0 because the builder is new, so both spans cover the whole
                        // appended label; for a 7-character label they run over [0, 7).
                        // SpannedString then makes an immutable copy for the TextView.
                        val mainSize = it.length
                        it.append(itemView.context.getString(R.string.label_work_history_item_job_success))
                        it.setSpan(
                                StyleSpan(BOLD),
                                mainSize,
                                it.length,
                                SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        it.setSpan(colorSpan, mainSize, it.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                        SpannedString(it)
                    }
                }
            }
            // A failed job shows its label in the failed color with the info icon, tinted and
            // sized with getFailedColor and Dp16. The tap handler in init pairs this state with
            // failedMessage.
            WorkUnitView.UnitState.JOB_FAILED -> {
                itemView.findViewById<TextView>(tvJobState).apply {
                    isVisible = true
                    setDrawableArray(
                            itemView.context,
                            arrayOf(
                                    null,
                                    null,
                                    R.drawable.ic_info,
                                    null
                            ),
                            itemView.context.getFailedColor(),
                            itemView.context.getDpPixelSize(DpValue.Dp16)
                    )
                    text = SpannableStringBuilder().let {
                        val color = itemView.context.getFailedColor()
                        val colorSpan = ForegroundColorSpan(color)
                        val mainSize = it.length
                        it.append(itemView.context.getString(R.string.label_work_history_item_job_failed))
                        it.setSpan(
                                StyleSpan(BOLD),
                                mainSize,
                                it.length,
                                SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        it.setSpan(colorSpan, mainSize, it.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                        SpannedString(it)
                    }
                }
            }
            // Only user state 8 gets a visible label here; any other user state hides the label
            // just as the else branch does.
            WorkUnitView.UnitState.JOB_TEMPORARY_CLOSED -> {
                // state 8 marks a canceled job
                if (record.userWorkState == 8) {
                    itemView.findViewById<TextView>(tvJobState).apply {
                        isVisible = true
                        setDrawableArray(
                                itemView.context,
                                arrayOf(
                                        null,
                                        null,
                                        R.drawable.ic_info,
                                        null
                                ),
                                itemView.context.getFailedColor(),
                                itemView.context.getDpPixelSize(DpValue.Dp16)
                        )
                        text = SpannableStringBuilder().let {
                            val color = itemView.context.getFailedColor()
                            val colorSpan = ForegroundColorSpan(color)
                            val mainSize = it.length
                            it.append(itemView.context.getString(R.string.label_work_history_item_job_canceled))
                            it.setSpan(
                                    StyleSpan(BOLD),
                                    mainSize,
                                    it.length,
                                    SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            it.setSpan(
                                    colorSpan,
                                    mainSize,
                                    it.length,
                                    SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            SpannedString(it)
                        }
                    }
                } else
                    itemView.findViewById<TextView>(tvJobState).apply {
                        // Hidden labels still get the all-null drawable array, so every branch
                        // sets the drawables on each bind.
                        setDrawableArray(itemView.context, Array(4) { null })
                        isVisible = false
                    }
            }
            else -> {
                itemView.findViewById<TextView>(tvJobState).apply {
                    setDrawableArray(itemView.context, Array(4) { null })
                    isVisible = false
                }
            }
        }
        // Exactly one top line is visible per row. Rows flagged shouldShowDateLabel show the date
        // label with the big line; the others hide the label and show the small line.
        if (item.shouldShowDateLabel) {
            itemView.findViewById<TextView>(tvDateLabel).isVisible = true
            itemView.findViewById<View>(vBigTopLine).isVisible = true
            itemView.findViewById<View>(vSmallTopLine).isVisible = false
        } else {
            itemView.findViewById<TextView>(tvDateLabel).isVisible = false
            itemView.findViewById<View>(vBigTopLine).isVisible = false
            itemView.findViewById<View>(vSmallTopLine).isVisible = true
        }

        // This reads the item field, which bind assigns before calling here, so it is the same
        // object as record.
        itemView.findViewById<TextView>(tvDateLabel).text = item.dateRepresentedString
        itemView.findViewById<BranchDetailView>(branchDetailView).setValue(item.branch)
        // For example, currency "THB" and amount 500 render as "THB 500". tvPayment is made
        // visible here, since the full-time path hides it in this reused view.
        itemView.findViewById<TextView>(tvPayment).isVisible = true
        itemView.findViewById<TextView>(tvPayment).text =
                "${record.unit.paymentUnit} ${record.unit.paymentValue}"
        itemView.findViewById<TextView>(tvWorkingTime).text = record.unit.timeLabel
        // The label and a space come first, then mainSize marks where the time starts, so only the
        // time is bold; with an 8-character label, mainSize is 9 and the bold span runs from 9 to
        // the end.
        itemView.findViewById<TextView>(tvCheckedInTime).text = SpannableStringBuilder().apply {
            // append
            append(itemView.context.getString(R.string.label_check_in))
            append(" ")
            val mainSize = length
            append(item.checkedInTime)
            setSpan(StyleSpan(BOLD), mainSize, length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }.let {
            SpannedString(it)
        }
        // Built the same way as the check-in line, using the check-out label and time.
        itemView.findViewById<TextView>(tvCheckedOutTime).text =
                SpannableStringBuilder().apply {
                    // append
                    append(itemView.context.getString(R.string.label_check_out))
                    append(" ")
                    val mainSize = length
                    append(item.checkedOutTime)
                    setSpan(StyleSpan(BOLD), mainSize, length, SPAN_EXCLUSIVE_EXCLUSIVE)
                }.let {
                    SpannedString(it)
                }
        // ot view
        itemView.findViewById<OTView>(otView).apply {
            // The part-time path passes false as the second argument to bindItem; bindDayRecord
            // passes true for the same OT view.
            bindItem(record.unit.otViewEntity, false)
        }
        itemView.findViewById<WorkLeaveView>(workLeaveView).apply {
            // The work-leave view is bound from the unit here; bindDayRecord hides this view
            // instead.
            bind(record.unit.workLeaveViewEntity, false)
        }
    }

    /**
     * Fills the row for a full-time item. It shows the same date header, branch, working time and
     * check-in and check-out lines as the part-time path, but no job state, payment or work leave.
     */
    private fun bindDayRecord(dayRecord: WorkHistoryItem.FullTimeItem) {
        // Full-time rows never show a job state. The tap handler in init also ignores them,
        // because its cast to PartTimeItem fails.
        itemView.findViewById<TextView>(tvJobState).apply {
            isVisible = false
        }
        if (item.shouldShowDateLabel) {
            itemView.findViewById<TextView>(tvDateLabel).isVisible = true
            itemView.findViewById<View>(vBigTopLine).isVisible = true
            itemView.findViewById<View>(vSmallTopLine).isVisible = false
        } else {
            itemView.findViewById<TextView>(tvDateLabel).isVisible = false
            itemView.findViewById<View>(vBigTopLine).isVisible = false
            itemView.findViewById<View>(vSmallTopLine).isVisible = true
        }

        itemView.findViewById<TextView>(tvDateLabel).text = item.dateRepresentedString
        itemView.findViewById<BranchDetailView>(branchDetailView).setValue(item.branch)
        // Hidden here and shown again in bindWorkRecord, so a holder reused across item types
        // shows payment only on part-time rows.
        itemView.findViewById<TextView>(tvPayment).isVisible = false
        itemView.findViewById<TextView>(tvWorkingTime).text = dayRecord.unit.timeLabel
        itemView.findViewById<TextView>(tvCheckedInTime).text = SpannableStringBuilder().apply {
            // append
            append(itemView.context.getString(R.string.label_check_in))
            append(" ")
            val mainSize = length
            append(item.checkedInTime)
            setSpan(StyleSpan(BOLD), mainSize, length, SPAN_EXCLUSIVE_EXCLUSIVE)
        }.let {
            SpannedString(it)
        }
        itemView.findViewById<TextView>(tvCheckedOutTime).text =
                SpannableStringBuilder().apply {
                    // append
                    append(itemView.context.getString(R.string.label_check_out))
                    append(" ")
                    val mainSize = length
                    append(item.checkedOutTime)
                    setSpan(StyleSpan(BOLD), mainSize, length, SPAN_EXCLUSIVE_EXCLUSIVE)
                }.let {
                    SpannedString(it)
                }
        // ot view
        itemView.findViewById<OTView>(otView).apply {
            // The OT view is bound from the full-time unit with true as the second argument, where
            // the part-time path passes false.
            bindItem(dayRecord.unit.otViewEntity, true)
        }
        itemView.findViewById<WorkLeaveView>(workLeaveView).apply {
            isVisible = false
        }
    }

    /**
     * Stores the item before dispatching, because the bind helpers and the click listeners read
     * the field. An item of neither subtype is stored, but no views are updated.
     */
    override fun bind(item: WorkHistoryItem) {
        this.item = item
        // Smart casts after each is check let the helpers receive the concrete subtype.
        if (item is WorkHistoryItem.PartTimeItem)
            bindWorkRecord(item)
        else if (item is WorkHistoryItem.FullTimeItem)
            bindDayRecord(item)

    }

    /**
     * Listeners are attached once per holder, not on each bind. Each one reads the item field at
     * tap time, so a recycled holder acts on its latest row.
     */
    init {
        itemView.findViewById<TextView>(tvJobState).apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Full-time items fail the safe cast, so the tap does nothing for them.
                    item
                        .let { it as? WorkHistoryItem.PartTimeItem }
                        ?.let {
                            // Picks the message by the same cases that make the label visible.
                            // Failed uses failedMessage, and temporarily closed with user state 8
                            // uses canceledMessage, each falling back to a dash when blank; every
                            // other state yields null.
                            val content = when (it.unit.unitState) {
                                WorkUnitView.UnitState.JOB_FAILED ->
                                    if (it.unit.failedMessage.isNotBlank())
                                        it.unit.failedMessage
                                    else "-"
                                WorkUnitView.UnitState.JOB_TEMPORARY_CLOSED ->
                                    if (it.userWorkState == 8)
                                        if (it.unit.canceledMessage.isNotBlank())
                                            it.unit.canceledMessage
                                        else "-"
                                    else null
                                else -> null
                            }

                            // A null content means the tapped state has no message, so
                            // JobFailedDialog is not created.
                            if (content != null) {
                                JobFailedDialog
                                    .Factory
                                    .create(itemView.context)
                                    .setMessage(content)
                            }
                        }
                }
            })
        }
        itemView.findViewById<OTView>(otView).apply {
            setListener(object : OTView.OTViewListener {
                override fun onEditClick(item: OtViewEntity) {
                    // The OtViewEntity parameter named item shadows the holder field, so the field
                    // is read through this@WorkHistoryItemHolder. Part-time items forward their
                    // branch and unit to onOtSelected, full-time items do nothing, and a null
                    // listener makes the call a no-op.
                    val it = this@WorkHistoryItemHolder.item
                    when (it) {
                        is WorkHistoryItem.PartTimeItem -> {
                            listener?.onOtSelected(it.branch, it.unit)
                        }
                        is WorkHistoryItem.FullTimeItem -> {}
                    }
                }
            })
        }
        itemView.findViewById<WorkLeaveView>(workLeaveView).apply {
            setListener(object : WorkLeaveView.Listener {
                override fun onEditClick(item: WorkLeaveViewEntity) {
                    // Follows the same pattern as the OT listener and sends the part-time branch
                    // and unit to onWorkLeaveSelected.
                    val it = this@WorkHistoryItemHolder.item
                    when (it) {
                        is WorkHistoryItem.PartTimeItem -> {
                            listener?.onWorkLeaveSelected(it.branch, it.unit)
                        }
                        is WorkHistoryItem.FullTimeItem -> {}
                    }
                }
            })
        }
        // Menu taps become onRequest calls whose menu items and units depend on the item type.
        itemView.findViewById<BranchDetailView>(branchDetailView).apply {
            setListener(object : BranchDetailView.MenuClickListener {
                override fun onNormalMenuClick() {
                    when (val item = this@WorkHistoryItemHolder.item) {
                        is WorkHistoryItem.PartTimeItem -> {
                            // Part-time rows request the branch info, work unit and action menu
                            // items, and pass their single unit in a list.
                            listener?.onRequest(
                                    JobMenuClickedHandler.Entity(
                                            arrayOf(JobMenuClickedHandler.MenuItem.BranchInfoItem, JobMenuClickedHandler.MenuItem.WorkUnitItem, JobMenuClickedHandler.MenuItem.ActionItem),
                                            this@WorkHistoryItemHolder.item.branch,
                                            listOf(item.unit)
                                    )
                            )
                        }
                        is WorkHistoryItem.FullTimeItem -> {
                            // Full-time rows request only branch info and pass an empty unit list.
                            listener?.onRequest(
                                    JobMenuClickedHandler.Entity(
                                            arrayOf(JobMenuClickedHandler.MenuItem.BranchInfoItem),
                                            this@WorkHistoryItemHolder.item.branch,
                                            arrayListOf()
                                    )
                            )
                        }
                    }
                }

                override fun onMapMenuClick() {

                }
            })
        }
    }

}
