/*
 * A card-style list row that shows one full-time work unit: its working time, an optional date
 * header, branch details, and a status label and/or action button chosen from the job state.
 * Assigning `item` is the only way data enters; its setter runs every bind step in turn from the
 * same entity. The action button and the branch map menu report back through `listener`, passing
 * the current `item` or its branch location. `JobState` decides which texts, colors and
 * backgrounds appear, and `ActionMode` decides which of the two labels is visible and how wide
 * each one is.
 */
package com.dalverex.dayworkapp.presentation.home.fulltime

import android.content.Context
import android.graphics.Typeface
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.getActiveColor
import com.dalverex.dayworkapp.core.theme.getColorFromThemeAttribute
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getOnSecondaryColor
import com.dalverex.dayworkapp.core.theme.getSuccessColor
import com.dalverex.dayworkapp.core.theme.getSurfaceColor
import com.dalverex.dayworkapp.core.theme.getWarningColor
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.domain.work.FullTimeUnitEntity
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkDetailListItem

class FullTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Each child lookup is lazy and runs on first use, so it must come after the inflate call in
     * init; touching one before the layout is inflated would find nothing.
     */
    private val tvWorkDateLabel: TextView by lazy {
        findViewById<TextView>(R.id.tvWorkDateLabel)
    }
    private val tvExtraExplanation: TextView by lazy {
        findViewById<TextView>(R.id.tvExtraExplanation)
    }
    private val fullTimeCard: CardView by lazy {
        findViewById<CardView>(R.id.fullTimeCard)
    }
    private val tvStatus: TextView by lazy {
        findViewById<TextView>(R.id.tvStatus)
    }
    private val tvAction: TextView by lazy {
        findViewById<TextView>(R.id.tvAction)
    }
    private val tvTime: TextView by lazy {
        findViewById<TextView>(R.id.tvTime)
    }
    private val branchDetailView: BranchDetailView by lazy {
        findViewById<BranchDetailView>(R.id.branchDetailView)
    }


    init {
        // With this view as root and the default attach flag, the layout's children are added
        // directly into this LinearLayout instead of into a nested wrapper.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_full_time_view, this)

        // getDimension returns pixels already scaled for the screen; the margin is truncated to a
        // whole pixel, while elevation and radius stay fractional.
        val marginPx = resources.getDimension(R.dimen.size8dp).toInt()
        val elevationPx = resources.getDimension(R.dimen.size4dp)
        val cardRadiusPx = resources.getDimension(R.dimen.size8dp)


        orientation = VERTICAL
        fullTimeCard.setCardBackgroundColor(getSurfaceColor(context))
        fullTimeCard.cardElevation = elevationPx
        fullTimeCard.radius = cardRadiusPx
        (fullTimeCard.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The card gets side and bottom margins but no top margin; if its params are not
            // margin params, the safe cast skips this step silently.
            setMargins(marginPx, 0, marginPx, marginPx)
        }

        (tvWorkDateLabel.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Only the date label gets a top margin, so the spacing above the row sits on that
            // label.
            setMargins(0, marginPx, 0, 0)
        }

        // The item is read when the click happens, so the callback always carries the entity bound
        // at that moment; with no item or no listener the click does nothing.
        tvAction.setOnClickListener {
            item?.let {
                listener?.onActionClick(it)
            }
        }

        // Only the map menu forwards anything; it sends the branch location of the bound item and
        // is skipped when either the item or its location is null.
        branchDetailView.setListener(object : BranchDetailView.MenuClickListener {
            override fun onNormalMenuClick() {}

            override fun onMapMenuClick() {
                item?.branchDetailView?.branchLocationEntity?.let {
                    listener?.onBranchInfoClick(it)
                }
            }
        })
    }

    /**
     * Widths are written into the existing layout params objects in place. ShowAction leaves the
     * status text size untouched, ShowStatus uses the 12dp size, and ShowBoth shrinks status text
     * to 10dp beside a fixed-width action.
     */
    private fun applyActionMode(
        mode: ActionMode
    ) {
        // These values are already in pixels, which is why the text size is later set with
        // COMPLEX_UNIT_PX rather than SP.
        val textNormalSizePx = context.resources.getDimension(R.dimen.text_size_12dp)
        val textSmallSizePx = context.resources.getDimension(R.dimen.text_size_10dp)
        // getDimensionPixelSize rounds to whole pixels, as a layout width needs an Int.
        val actionViewSizePx = context.resources.getDimensionPixelSize(R.dimen.size72dp)

        when (mode) {
            ActionMode.ShowAction -> {
                tvStatus.visibility = GONE

                tvAction.apply {
                    visibility = VISIBLE
                    layoutParams.width = actionViewSizePx
                }
            }

            ActionMode.ShowStatus -> {
                tvStatus.apply {
                    visibility = VISIBLE
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textNormalSizePx)
                }

                tvAction.visibility = GONE
            }

            ActionMode.ShowBoth -> {
                tvStatus.apply {
                    visibility = VISIBLE
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSmallSizePx)
                }

                tvAction.apply {
                    visibility = VISIBLE
                    layoutParams.width = actionViewSizePx
                }
            }
        }
    }

    /**
     * Passing null for bgRes clears the background, so a status label never keeps a button
     * drawable set on an earlier bind.
     */
    private fun styleTextView(
        view: TextView,
        textRes: Int,
        color: Int,
        bgRes: Int?,
    ) {
        view.visibility = VISIBLE
        view.text = context.resources.getString(textRes)
        view.setTextColor(color)
        if (bgRes != null) {
            view.background = AppCompatResources.getDrawable(context, bgRes)
        } else {
            view.background = null
        }
    }

    /**
     * Each branch styles only the label it shows; applyActionMode then hides the other one, so the
     * hidden label may still hold text from an earlier state.
     */
    private fun bindState(state: JobState?) {
        when {
            // Apply (CTA button)
            state is JobState.ApplyState -> {
                tvStatus.visibility = GONE

                styleTextView(
                    tvAction, R.string.label_apply_job, getOnSecondaryColor(context),
                    R.drawable.bg_ripple_on_secondary_round4
                )
                applyActionMode(
                    ActionMode.ShowAction
                )
            }

            // Waiting approve
            state is JobState.WaitingApproveState -> {
                styleTextView(
                    tvStatus, R.string.label_job_waiting_for_approve,
                    getWarningColor(context), null
                )
                styleTextView(
                    tvAction, R.string.label_cancel_job,
                    getActiveColor(context), R.drawable.bg_ripple_on_surface_round4_with_stroke
                )

                applyActionMode(
                    ActionMode.ShowBoth
                )
            }

            // Check-in
            state is JobState.CheckInState -> {
                styleTextView(
                    tvAction, R.string.label_job_check_in,
                    getOnSecondaryColor(context), R.drawable.bg_ripple_on_secondary_round4
                )
                applyActionMode(
                    ActionMode.ShowAction
                )
            }

            // Check-out
            state is JobState.CheckOutState -> {
                styleTextView(
                    tvAction, R.string.label_job_check_out,
                    getOnSecondaryColor(context), R.drawable.bg_ripple_on_secondary_round4
                )
                applyActionMode(
                    ActionMode.ShowAction
                )
            }

            // No check
            state is JobState.NoCheckState -> {
                styleTextView(
                    tvStatus, R.string.label_job_no_check,
                    getActiveColor(context), null
                )
                applyActionMode(
                    ActionMode.ShowStatus
                )
            }

            // Completed
            state is JobState.CompletedState -> {
                styleTextView(
                    tvStatus, R.string.label_job_completed,
                    getSuccessColor(context), null
                )
                applyActionMode(
                    ActionMode.ShowStatus
                )
            }

            // Rejected
            state is JobState.RejectedState -> {
                styleTextView(
                    tvStatus, R.string.label_job_rejected,
                    getSuccessColor(context), null
                )
                applyActionMode(
                    ActionMode.ShowStatus
                )
            }

            // Error / default
            state is JobState.ErrorState || state == null -> {

                // A null state, for example when item is set to null, lands here and shows the
                // error label.
                styleTextView(
                    tvStatus, R.string.label_job_error,
                    getActiveColor(context), null
                )

                applyActionMode(
                    ActionMode.ShowStatus
                )
            }
        }
    }

    /**
     * Only the waiting-approve state shows the explanation; every other state hides it and clears
     * its text.
     */
    private fun bindExtraExplanation(state: JobState?) {
        tvExtraExplanation.visibility = VISIBLE

        when (state) {
            is JobState.WaitingApproveState -> {
                tvExtraExplanation.text =
                    getHighlightedText(R.string.label_extra_explanation_when_user_apply_jobs)
            }

            else -> {
                tvExtraExplanation.visibility = GONE
                tvExtraExplanation.text = null
            }
        }
    }

    /**
     * A null value leaves branchDetailView showing whatever it was last given.
     */
    private fun bindBranchDetail(value: BranchDetailView.ViewEntity?) {
        value?.let {
            branchDetailView.setValue(it)
        }
    }

    private fun bindTime(workingTime: String?) {
        tvTime.text = workingTime
    }

    private fun bindWorkDateLabel(representedDate: String?, shouldShowRepresentedDate: Boolean?) {
        // A null flag is treated the same as false, and in that case the date text is not updated.
        if (shouldShowRepresentedDate == null || !shouldShowRepresentedDate) {
            tvWorkDateLabel.visibility = GONE
            return
        }
        tvWorkDateLabel.visibility = VISIBLE
        tvWorkDateLabel.text = representedDate
    }

    private fun applyBackground(colorAttr: Int?) {
        // A null attribute keeps the current background color.
        val attr = colorAttr ?: return
        val bg = getColorFromThemeAttribute(context, attr)
        this@FullTimeView.setBackgroundColor(bg)
    }

    /**
     * Every assignment rebinds all parts in this order; the explanation is bound last from the
     * same state as bindState. Assigning null shows the error label, clears the time and hides the
     * date and the explanation, but leaves the branch details and background as they were.
     */
    var item: ViewEntity? = null
        set(value) {
            field = value
            bindState(value?.state)
            bindBranchDetail(value?.branchDetailView)
            bindTime(value?.workingTime)
            bindWorkDateLabel(value?.representedDate, value?.shouldShowRepresentedDate)
            applyBackground(value?.viewBackgroundColorResId)
            bindExtraExplanation(value?.state)
        }

    /**
     * Row data for this view inside a WorkDetailListItem list; layoutId is the same layout this
     * view inflates.
     */
    data class ViewEntity(
        val fullTimeUnitId: Int,
        val workingTime: String,
        val workingDate: String,
        val payment: String,
        val branchDetailView: BranchDetailView.ViewEntity,
        val state: JobState,
        val entity: FullTimeUnitEntity,
        val representedDate: String,
        val shouldShowRepresentedDate: Boolean,
        val viewBackgroundColorResId: Int? = null,
        val clockingable: Boolean
    ) : WorkDetailListItem {
        override val layoutId: Int
            get() = R.layout.layout_full_time_view

        /**
         * The view type is the unit id itself, so every distinct fullTimeUnitId counts as its own
         * view type.
         */
        override val viewType: Int
            get() = fullTimeUnitId
    }

    /**
     * Every state is a singleton object, so checks are by type, and the when blocks above cover
     * every state.
     */
    sealed class JobState {
        object ApplyState : JobState()
        object WaitingApproveState : JobState()
        object CheckInState : JobState()
        object CheckOutState : JobState()
        object NoCheckState : JobState()
        object ErrorState : JobState()
        object CompletedState : JobState()
        object RejectedState : JobState()
    }

    // Makes text inside <annotation key="..."> bold and colored
    fun getHighlightedText(@StringRes textResId: Int): SpannableString {
        // getText keeps the span markup from the resource, including annotation spans, which
        // getString would drop.
        val fullText = context.getText(textResId)
        // A mutable copy receives the new spans while the original is only read for annotation
        // positions; both have the same characters, so offsets match.
        val text = SpannableString(fullText)
        // A string without markup comes back as a plain String, so it is wrapped rather than cast.
        val spanned = SpannedString.valueOf(fullText)
        // Annotations with any key are collected here, but only those with the key "key" are
        // styled below; the key's value is ignored.
        val annotations = spanned.getSpans(0, spanned.length, Annotation::class.java)

        annotations.forEach { annotation ->
            if (annotation.key == "key") {
                // For text "Tap <annotation key="key">cancel</annotation> now", start is 4 and end
                // is 10, so only "cancel" turns bold and colored.
                val start = spanned.getSpanStart(annotation)
                val end = spanned.getSpanEnd(annotation)

                text.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The color span covers the same range as the bold span and uses the failed color
                // from the theme.
                text.setSpan(
                    ForegroundColorSpan(
                        getFailedColor(context)
                    ),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // With no matching annotations the text comes back unstyled.
        return text
    }

    /**
     * Callbacks to the host: onActionClick receives the bound ViewEntity and onBranchInfoClick
     * receives the branch location from its branch details.
     */
    interface Listener {
        fun onBranchInfoClick(locationEntity: app.filter.LocationEntity)
        fun onActionClick(viewEntity: ViewEntity)
    }

    /**
     * Read at click time, so it may be set before or after item.
     */
    var listener: Listener? = null

    /**
     * Picks which of the status label and action button are visible, as applied in
     * applyActionMode.
     */
    enum class ActionMode {
        ShowAction,
        ShowStatus,
        ShowBoth,
    }
}
