/*
 * Renders a leave record as a rounded status banner whose background, visibility and coloured text
 * depend on WorkLeaveStatus, with an underlined edit link. The constructor inflates the layout
 * into this LinearLayout and wires the edit link once. bind stores the item and restyles the
 * banner, and an edit click forwards the stored item to the Listener given to setListener.
 * Requesting, Approved and Rejected build the same two spanned texts, differing only in theme
 * colour, background and status label.
 */
package com.dalverex.dayworkapp.presentation.work_leave

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.safe.runIfNotNull2 as runIfNotNull
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getSuccessColor
import com.dalverex.dayworkapp.core.theme.getWarningColor
import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveStatus

class WorkLeaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the last item passed to bind, kept even when bind hides the view. It is null until the
     * first bind, and edit clicks do nothing while it is null.
     */
    private var leaveItem: WorkLeaveViewEntity? = null
    /**
     * Optional receiver of edit clicks; clicks are dropped while it is null.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onEditClick(item: WorkLeaveViewEntity)
    }

    init {
        // attachToRoot true adds the layout's children directly under this LinearLayout, so later
        // findViewById calls on this view reach tvEditLeave and tvLeaveStatus.
        LayoutInflater.from(context).inflate(R.layout.layout_leave_status_view, this, true)

        setBackground(ContextCompat.getDrawable(context, R.drawable.bg_surface_round4))
        // These 8dp paddings are set only here; bind swaps the background per status but never
        // touches them.
        val padding = getDpPixelSize(context, DpValue.Dp8)
        setPadding(padding, padding, padding, padding)

        // The listener is registered once here rather than in bind. It reads leaveItem at click
        // time, so it acts on the most recently bound item.
        this.findViewById<TextView>(R.id.tvEditLeave).setOnClickListener {
            leaveItem?.let { item ->
                listener?.onEditClick(item)
            }
        }
    }

    fun bind(item: WorkLeaveViewEntity, hideLeaveViewItem: Boolean) {
        leaveItem = item
        // When hiding is requested, the view goes GONE before any status styling. The previous
        // texts and background stay in place until a later bind with hideLeaveViewItem false.
        if (hideLeaveViewItem) {
            visibility = GONE
            return
        }

        when (item.workLeaveStatus) {
            // No-record and discarded leaves are hidden, with the background reset to the neutral
            // drawable used in init.
            WorkLeaveStatus.NoRecord, WorkLeaveStatus.Discarded -> {
                background = ContextCompat.getDrawable(context, R.drawable.bg_surface_round4)
                visibility = GONE
            }

            WorkLeaveStatus.Requesting -> {
                background = ContextCompat.getDrawable(context, R.drawable.bg_warning_variant_round4)
                // Each visible branch sets VISIBLE explicitly because an earlier bind may have
                // left the view GONE.
                visibility = VISIBLE

                val editButton = this.findViewById<TextView>(R.id.tvEditLeave)
                // The builder starts empty, so start and el are both 0 and both spans cover the
                // whole edit label. For a 4-character label, the underline and warning colour each
                // span 0 to 4.
                val editText = SpannableStringBuilder().apply {
                    val warning = context.getWarningColor()
                    val colorSpan = ForegroundColorSpan(warning)
                    val start = this.length
                    val underlineSpan = UnderlineSpan()
                    val el = this.length
                    append(context.getString(R.string.label_edit))
                    this.setSpan(underlineSpan, el, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    this.setSpan(colorSpan, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                editButton.text = SpannedString(editText)

                val leaveStatusTextView = this.findViewById<TextView>(R.id.tvLeaveStatus)

                // The status line is built as status label, comma and space, time label, space,
                // then the time range. The warning colour is set last from 0, so it covers
                // everything appended, the range included.
                val spannableStatusText = SpannableStringBuilder().apply {
                    val warning = context.getWarningColor()
                    val colorSpan = ForegroundColorSpan(warning)
                    val start = this.length
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val el = this.length
                    append(context.getString(R.string.label_leave_requesting))
                    append(", ")
                    // Bold covers only the status label and its ", ". For a 10-character label, el
                    // is 0 and this.length is 12 here, so bold spans 0 to 12 and stops before the
                    // time label.
                    this.setSpan(boldSpan, el, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(context.getString(R.string.label_time))
                    append(" ")
                    // The start–end text is appended inside runIfNotNull with both converted
                    // times. Because the colour span is set only after this call, anything it
                    // appends is coloured as well.
                    runIfNotNull(item.workLeaveStart, item.workLeaveEnd) { start, end ->
                        append("$start - $end")
                    }
                    this.setSpan(colorSpan, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                leaveStatusTextView.text = SpannedString(spannableStatusText)
            }

            WorkLeaveStatus.Approved -> {
                // Same construction as Requesting, with the success colour, the success background
                // and the approved label.
                background = ContextCompat.getDrawable(context, R.drawable.bg_success_variant_round4)
                visibility = VISIBLE

                val editButton = this.findViewById<TextView>(R.id.tvEditLeave)
                val editText = SpannableStringBuilder().apply {
                    val success = context.getSuccessColor()
                    val colorSpan = ForegroundColorSpan(success)
                    val start = this.length
                    val underlineSpan = UnderlineSpan()
                    val el = this.length
                    append(context.getString(R.string.label_edit))
                    this.setSpan(underlineSpan, el, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    this.setSpan(colorSpan, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                editButton.text = SpannedString(editText)

                val leaveStatusTextView = this.findViewById<TextView>(R.id.tvLeaveStatus)

                val spannableStatusText = SpannableStringBuilder().apply {
                    val success = context.getSuccessColor()
                    val colorSpan = ForegroundColorSpan(success)
                    val start = this.length
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val el = this.length
                    append(context.getString(R.string.label_leave_approved))
                    append(", ")
                    this.setSpan(boldSpan, el, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(context.getString(R.string.label_time))
                    append(" ")
                    runIfNotNull(item.workLeaveStart, item.workLeaveEnd) { start, end ->
                        append("$start - $end")
                    }
                    this.setSpan(colorSpan, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                leaveStatusTextView.text = SpannedString(spannableStatusText)
            }

            WorkLeaveStatus.Rejected -> {
                // Same construction again, with the failed colour and the rejected label. Any
                // change to the text layout must be repeated in all three visible branches.
                background = ContextCompat.getDrawable(context, R.drawable.bg_failed_variant_round4)
                visibility = VISIBLE

                val editButton = this.findViewById<TextView>(R.id.tvEditLeave)
                val editText = SpannableStringBuilder().apply {
                    val failed = context.getFailedColor()
                    val colorSpan = ForegroundColorSpan(failed)
                    val start = this.length
                    val underlineSpan = UnderlineSpan()
                    val el = this.length
                    append(context.getString(R.string.label_edit))
                    this.setSpan(underlineSpan, el, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    this.setSpan(colorSpan, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                editButton.text = SpannedString(editText)

                val leaveStatusTextView = this.findViewById<TextView>(R.id.tvLeaveStatus)

                val spannableStatusText = SpannableStringBuilder().apply {
                    val failed = context.getFailedColor()
                    val colorSpan = ForegroundColorSpan(failed)
                    val start = this.length
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val el = this.length
                    append(context.getString(R.string.label_leave_rejected))
                    append(", ")
                    this.setSpan(boldSpan, el, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(context.getString(R.string.label_time))
                    append(" ")
                    runIfNotNull(item.workLeaveStart, item.workLeaveEnd) { start, end ->
                        append("$start - $end")
                    }
                    this.setSpan(colorSpan, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                leaveStatusTextView.text = SpannedString(spannableStatusText)
            }
        }
    }

    /**
     * Replaces any previous listener; only one listener receives edit clicks.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
