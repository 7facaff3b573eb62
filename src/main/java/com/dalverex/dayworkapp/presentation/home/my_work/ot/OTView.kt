/*
 * A rounded card that shows one overtime entry's status and its start–end time. It also has an
 * edit label whose clicks go to a registered listener. The click handler is set up once at
 * construction and reads whatever item the last bindItem call stored. Because of that, bindItem
 * can be called again and again, for example when a view is recycled, without touching the
 * listener. Each visible state sets its own background, a coloured edit-label text and a coloured
 * status line. NoRecord and hidden items collapse the card to GONE.
 */
package com.dalverex.dayworkapp.presentation.home.my_work.ot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.underline
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.safe.runIfNotNull2
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getSuccessColor
import com.dalverex.dayworkapp.core.theme.getWarningColor

class OTView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Callback for the edit label. It receives the item that was bound when the click happened.
     */
    interface OTViewListener {
        fun onEditClick(item: OtViewEntity)
    }

    /**
     * Only one listener is held; each setListener call replaces the previous one.
     */
    private var listener: OTViewListener? = null
    /**
     * Null until the first bindItem call, so clicks before any binding do nothing.
     */
    private var viewState: OtViewEntity? = null

    init {
        // The layout is inflated with attachToRoot true, so its children become direct children of
        // this LinearLayout. The findViewById lookups below depend on that.
        LayoutInflater.from(context).inflate(R.layout.layout_ot_status_view, this, true)
        background = AppCompatResources.getDrawable(context, R.drawable.bg_surface_round4)
        // The same ContentPadding pixel size is used on all four sides.
        val padding = getDpPixelSize(context, DpValue.ContentPadding)
        setPadding(padding, padding, padding, padding)
        findViewById<TextView>(ViewIds.tvEditOT).setOnClickListener {
            viewState?.let { item ->
                if (!listOf(OtState.Froze, OtState.Done).contains(item.otState) == true)
                    listener?.onEditClick(item)
            }
        }
    }

    fun bindItem(item: OtViewEntity, hidden: Boolean) {
        // The item is stored before the hidden check, so even a hidden card forwards clicks for
        // the newest item.
        viewState = item
        // A hidden bind returns early and leaves the background and both texts from the previous
        // binding in place.
        if (hidden) {
            visibility = GONE
            return
        } else {
            when (item.otState) {
                // This resets the background to the default surface so a later reuse does not keep
                // the old state's colour. The old texts are not cleared.
                OtState.NoRecord -> {
                    background = AppCompatResources.getDrawable(context, R.drawable.bg_surface_round4)
                    visibility = GONE
                }
                OtState.Requesting -> {
                    background = AppCompatResources.getDrawable(context, R.drawable.bg_warning_variant_round4)
                    visibility = VISIBLE
                    // In Requesting, Approved and Rejected the edit label is an underlined link in
                    // the state colour. Only in these states does a click reach the listener.
                    findViewById<TextView>(ViewIds.tvEditOT).text = buildSpannedString {
                        color(getWarningColor(context)) {
                            underline { append(context.getString(R.string.label_edit)) }
                        }
                    }
                    // The status line is the bold state label plus ", ", then the time label and a
                    // space, then the range. For example, a start of "18:00" and an end of "20:00"
                    // give "… 18:00 - 20:00". Everything is tinted in the state colour.
                    findViewById<TextView>(ViewIds.tvOTStatus).text = buildSpannedString {
                        color(getWarningColor(context)) {
                            bold {
                                append(context.getString(R.string.label_ot_requesting))
                                append(", ")
                            }
                            append(context.getString(R.string.label_time))
                            append(" ")
                            // The range text is built only through runIfNotNull2 with the start
                            // and end strings as its two arguments.
                            runIfNotNull2(item.localStartTime, item.localEndTime) { start, end ->
                                append("$start - $end")
                            }
                        }
                    }
                }
                // Uses the success colours and the approved label. Apart from that, the layout
                // matches the Requesting branch.
                OtState.Approved -> {
                    background = AppCompatResources.getDrawable(context, R.drawable.bg_success_variant_round4)
                    visibility = VISIBLE
                    findViewById<TextView>(ViewIds.tvEditOT).text = buildSpannedString {
                        color(getSuccessColor(context)) {
                            underline { append(context.getString(R.string.label_edit)) }
                        }
                    }
                    findViewById<TextView>(ViewIds.tvOTStatus).text = buildSpannedString {
                        color(getSuccessColor(context)) {
                            bold {
                                append(context.getString(R.string.label_ot_approved))
                                append(", ")
                            }
                            append(context.getString(R.string.label_time))
                            append(" ")
                            runIfNotNull2(item.localStartTime, item.localEndTime) { start, end ->
                                append("$start - $end")
                            }
                        }
                    }
                }
                // Same structure as Requesting, but with the failed background, colour and
                // rejected label.
                OtState.Rejected -> {
                    background = AppCompatResources.getDrawable(context, R.drawable.bg_failed_variant_round4)
                    visibility = VISIBLE
                    findViewById<TextView>(ViewIds.tvEditOT).text = buildSpannedString {
                        color(getFailedColor(context)) {
                            underline { append(context.getString(R.string.label_edit)) }
                        }
                    }
                    findViewById<TextView>(ViewIds.tvOTStatus).text = buildSpannedString {
                        color(getFailedColor(context)) {
                            bold {
                                append(context.getString(R.string.label_ot_rejected))
                                append(", ")
                            }
                            append(context.getString(R.string.label_time))
                            append(" ")
                            runIfNotNull2(item.localStartTime, item.localEndTime) { start, end ->
                                append("$start - $end")
                            }
                        }
                    }
                }
                // The card keeps the success styling and the approved status label. The edit slot
                // shows a plain "being processed" message instead of a link, which matches the
                // click filter above.
                OtState.Froze -> {
                    background = AppCompatResources.getDrawable(context, R.drawable.bg_success_variant_round4)
                    visibility = VISIBLE
                    findViewById<TextView>(ViewIds.tvEditOT).text = buildSpannedString {
                        color(getSuccessColor(context)) {
                            append(context.getString(R.string.label_ot_being_processed))
                        }
                    }
                    findViewById<TextView>(ViewIds.tvOTStatus).text = buildSpannedString {
                        color(getSuccessColor(context)) {
                            bold {
                                append(context.getString(R.string.label_ot_approved))
                                append(", ")
                            }
                            append(context.getString(R.string.label_time))
                            append(" ")
                            runIfNotNull2(item.localStartTime, item.localEndTime) { start, end ->
                                append("$start - $end")
                            }
                        }
                    }
                }
                // Same as Froze, except the edit slot shows the "was done" message. Clicks are
                // still ignored for this state.
                OtState.Done -> {
                    background = AppCompatResources.getDrawable(context, R.drawable.bg_success_variant_round4)
                    visibility = VISIBLE
                    findViewById<TextView>(ViewIds.tvEditOT).text = buildSpannedString {
                        color(getSuccessColor(context)) {
                            append(context.getString(R.string.label_ot_was_done))
                        }
                    }
                    findViewById<TextView>(ViewIds.tvOTStatus).text = buildSpannedString {
                        color(getSuccessColor(context)) {
                            bold {
                                append(context.getString(R.string.label_ot_approved))
                                append(", ")
                            }
                            append(context.getString(R.string.label_time))
                            append(" ")
                            runIfNotNull2(item.localStartTime, item.localEndTime) { start, end ->
                                append("$start - $end")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier listener. The new one applies from the next click on, whatever item is
     * bound.
     */
    fun setListener(listener: OTViewListener) {
        this.listener = listener
    }
}
