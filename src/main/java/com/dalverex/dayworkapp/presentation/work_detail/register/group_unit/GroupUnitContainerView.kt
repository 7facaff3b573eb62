/*
 * Renders one group of work units as a card: a name header, a horizontal row of date badges, the
 * unit list for the chosen date, and a status and action area styled from the group state. The
 * ContainerStyle given at construction sets colors and which parts are shown, and bind reads it
 * again. bind stores the group entity, feeds its dates to the badge adapter and hands the selected
 * date's units to WorkUnitContainerView. onDateSelected then moves the selection flag within that
 * same entity and rebinds the units. Clicks reach GroupUnitListener only after both bind and
 * setListener have been called, and two helpers build the bold, colored explanation texts shown
 * when bind is asked to animate.
 */
package com.dalverex.dayworkapp.presentation.work_detail.register.group_unit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.base.LayoutProvider as RecycleItemViewEntity
import com.dalverex.dayworkapp.core.theme.getActiveColor
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getPrimaryColor
import com.dalverex.dayworkapp.core.theme.getSurfaceColor
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitContainerView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitStyle
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.ViewEntity

/**
 * Serves as the badge adapter's OnItemClickListener and as its DateBadgeListener, whose
 * onDateSelected decides which date's units are shown.
 */
class GroupUnitContainerView : LinearLayout, OnItemClickListener,
    DateBadgeAdapter.DateBadgeListener {

    /**
     * FULL shows the dates row, decorator and status area on a black header. FOR_CONFIRM hides
     * them, uses surface colors and selects the confirm styles of WorkUnitContainerView and
     * WorkUnitView.
     */
    enum class ContainerStyle(value: Int) {
        FULL(0), FOR_CONFIRM(1)
    }

    /**
     * Both callbacks receive the whole group entity last passed to bind, never a single unit or
     * date.
     */
    interface GroupUnitListener {
        fun onGroupActionClick(item: UnitsGroupViewEntity)
        fun onSeeAllUnitsClick(item: UnitsGroupViewEntity)
    }


    /**
     * Set by bind and mutated by onDateSelected; while it is null, every click handler does
     * nothing.
     */
    private var groupItem: UnitsGroupViewEntity? = null
    private var listener: GroupUnitListener? = null
    private val llDate by lazy { findViewById<LinearLayout>(R.id.llDate) }
    private val tvWorkGroupName by lazy { findViewById<TextView>(R.id.tvWorkGroupName) }
    private val workUnitContainer by lazy { findViewById<WorkUnitContainerView>(R.id.workUnitContainer) }
    private val viewDecorator by lazy { findViewById<View>(R.id.viewDecorator) }
    private val rvDate by lazy { findViewById<RecyclerView>(R.id.rvDate) }
    /**
     * Typed nullable, so every use is a safe call and is skipped if the inflated layout has no
     * such view.
     */
    private val tvExtraExplanation: TextView? by lazy { findViewById<TextView>(R.id.tvExtraExplanation) }
    private val tvGroupAction by lazy { findViewById<TextView>(R.id.tvGroupAction) }
    private val tvGroupStatus by lazy { findViewById<TextView>(R.id.tvGroupStatus) }
    private val tvSeeAllUnits by lazy { findViewById<TextView>(R.id.tvSeeAllUnits) }
    private val imvSeeAllUnits by lazy { findViewById<ImageView>(R.id.imvSeeAllUnits) }
    private val layoutGroupActionAndStatus by lazy { findViewById<ConstraintLayout>(R.id.layoutGroupActionAndStatus) }

    private val size8dpPixels: Int = resources.getDimensionPixelSize(R.dimen.size8dp)
    private val size8dp by lazy { resources.getDimensionPixelSize(R.dimen.size8dp) }

    /**
     * Stays FULL for the plain and attribute constructors.
     */
    private var containerStyle = ContainerStyle.FULL

    constructor(context: Context) : super(context) {
        initViews()
    }

    /**
     * The style is stored before initViews, because initViews applies its colors and visibilities
     * only once.
     */
    constructor(context: Context, containerStyle: ContainerStyle) : super(context) {
        this.containerStyle = containerStyle
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    /**
     * Called from each constructor body, which Kotlin runs after all property initializers, so the
     * lazy view lookups and the badgeDateAdapter delegate already exist.
     */
    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // With attachToRoot true, inflate returns this LinearLayout, so these params apply to the
        // container itself: full width, height wrapping its content.
        LayoutInflater.from(context).inflate(R.layout.layout_group_unit_container, this, true)
            .layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Below, the cast expects the default item animator, a SimpleItemAnimator; turning off
        // change animations lets a rebound badge update without a cross-fade.
        this.orientation = VERTICAL

        (rvDate.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rvDate.adapter = badgeDateAdapter
        // Every badge, the first included, gets a left gap of size8dpPixels and no other offset.
        rvDate.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(size8dpPixels, 0, 0, 0)
            }
        })
        rvDate.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Attached once here, but each handler reads groupItem and listener at click time, so it
        // follows later bind and setListener calls.
        tvGroupAction.setOnClickListener {
            groupItem?.let { listener?.onGroupActionClick(it) }
        }
        tvSeeAllUnits.setOnClickListener {
            groupItem?.let { listener?.onSeeAllUnitsClick(it) }
        }
        imvSeeAllUnits.setOnClickListener {
            groupItem?.let { listener?.onSeeAllUnitsClick(it) }
        }
        when (containerStyle) {
            ContainerStyle.FULL -> {
                llDate.setBackgroundColor(Color.BLACK)
                tvWorkGroupName.setTextColor(Color.WHITE)
                imvSeeAllUnits.visibility = VISIBLE
                tvSeeAllUnits.setTextColor(context.getPrimaryColor())
                rvDate.visibility = VISIBLE
                viewDecorator.visibility = VISIBLE
            }

            ContainerStyle.FOR_CONFIRM -> {
                llDate.setBackgroundColor(context.getSurfaceColor())
                tvWorkGroupName.setTextColor(Color.BLACK)
                imvSeeAllUnits.visibility = GONE
                tvSeeAllUnits.setTextColor(Color.BLACK)
                rvDate.visibility = GONE
                viewDecorator.visibility = GONE
            }
        }
    }

    /**
     * Passes this view to ItemAdapter as its OnItemClickListener; DateBadgeDiffCallback decides
     * which badges changed when submitList is called.
     */
    private val badgeDateAdapter by lazy {
        ItemAdapter(this, DateBadgeDiffCallback).apply {
            addRenderer(DateBadgeAdapter())
        }
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    fun setListener(listener: GroupUnitListener) {
        this.listener = listener
    }

    /**
     * Call for each new group. With animate set, a state-specific explanation line is shown;
     * otherwise that line is hidden.
     */
    @SuppressLint("SetTextI18n")
    fun bind(item: UnitsGroupViewEntity, animate: Boolean = false) {
        this.groupItem = item
        tvWorkGroupName.text = item.groupName
        // The date container becomes a list, cast unchecked to the adapter's item type. With three
        // dates the label is the label_all text, a space, 3, a space and the label_days text.
        badgeDateAdapter.submitList(item.unitsGroupByDate.toList() as List<RecycleItemViewEntity>)
        val totalDates = item.unitsGroupByDate.size()
        tvSeeAllUnits.text = "${context.getString(R.string.label_all)} $totalDates ${context.getString(R.string.label_days)}"
        // With no dates the unit list keeps whatever it showed before.
        if (totalDates != 0) {
            // The date marked selected is bound; if no date is marked selected, the unit list is
            // not rebound.
            val unitsByDate = (0 until totalDates).map { item.unitsGroupByDate.valueAt(it) }
                .firstOrNull { it.isDateSelected }
            // If several dates are flagged, the first in index order is shown.
            if (unitsByDate != null) {
                workUnitContainer.bind(
                    unitsByDate,
                    if (containerStyle == ContainerStyle.FOR_CONFIRM) WorkUnitContainerView.ContainerStyle.FOR_CONFIRM else null
                )
            }
        }
        // A new listener replaces the old one on every bind and captures this item, so selecting
        // any unit reports the whole group through onGroupActionClick, whichever unit or date was
        // chosen.
        workUnitContainer.setListener(object : WorkUnitContainerView.UnitChangeListener {
            override fun onUnitSelected(
                unitView: ViewEntity,
                unitReadableDate: String
            ) {
                listener?.onGroupActionClick(item)
            }
        })
        if (animate) {
            tvExtraExplanation?.visibility = VISIBLE
            // Each handled state picks its own string resource and highlight color; only
            // WAIT_FOR_INTERVIEW builds its text from two parts instead of resource annotations.
            when (item.groupState) {
                UnitState.WAIT_FOR_APPROVING -> {
                    tvExtraExplanation?.text = formatAnnotatedText(
                        R.string.label_extra_explanation_when_user_apply_jobs,
                        context.getFailedColor()
                    )
                }

                UnitState.WAIT_FOR_CONFIRMING -> {
                    tvExtraExplanation?.text = formatAnnotatedText(
                        R.string.label_extra_explanation_when_user_was_approved,
                        context.getFailedColor()
                    )
                }

                UnitState.WAIT_FOR_INTERVIEW -> {
                    // The interview sentence with interviewDateTimeLabel filled in is highlighted
                    // as a whole in the active color; the second sentence stays plain and is
                    // appended after it.
                    val spannable1 = highlightText(
                        String.format(
                            context.getString(R.string.label_extra_explanation_when_user_waiting_for_interview_job_1),
                            item.interviewDateTimeLabel
                        ), context.getActiveColor()
                    )
                    val spannable2 = SpannableString.valueOf(context.getString(R.string.label_extra_explanation_when_user_waiting_for_interview_job_2))
                    tvExtraExplanation?.text = TextUtils.concat(spannable1, spannable2)
                }
                UnitState.RESERVED_USER -> {
                    tvExtraExplanation?.text = formatAnnotatedText(R.string.label_extra_explanation_when_user_is_reserved_for_job, context.getActiveColor())
                }
                else -> {
                    // Any other state hides the line and clears text left from an earlier bind.
                    tvExtraExplanation?.visibility = GONE
                    tvExtraExplanation?.text = null
                }

            }
        } else {
            // Here the text from an earlier bind is only hidden, not cleared.
            tvExtraExplanation?.visibility = GONE
        }
        // The group's status and action views follow WorkUnitView's per-state rules, in the unit
        // style that matches this container's style.
        WorkUnitView.applyUnitState(
            unitStyle = if (containerStyle == ContainerStyle.FOR_CONFIRM) UnitStyle.UNIT_STYLE_FOR_CONFIRM else UnitStyle.UNIT_STYLE_FULL,
            unitState = item.groupState,
            tvStatus = tvGroupStatus,
            tvAction = tvGroupAction,
            context = context
        )
        if (containerStyle != ContainerStyle.FOR_CONFIRM) {
            layoutGroupActionAndStatus.visibility = VISIBLE
        } else {
            layoutGroupActionAndStatus.visibility = GONE
        }
    }

    /**
     * Clicks reported by ItemAdapter do nothing here; date changes arrive through onDateSelected.
     */
    override fun onItemClick(position: Int) {}


    /**
     * Keeps exactly one date selected. With dates A, B and C where B is selected, position 2
     * clears all three flags, sets C, rebinds the unit list to C and redraws every badge.
     */
    override fun onDateSelected(position: Int) {
        groupItem?.unitsGroupByDate?.let {
            for (index in 0 until it.size()) {
                it.valueAt(index).isDateSelected = false
            }
        }
        // position is an index into the container, so valueAt picks by order, not by key.
        val unitsByDate = groupItem?.unitsGroupByDate?.valueAt(position)
        if (unitsByDate != null) {
            unitsByDate.isDateSelected = true
            workUnitContainer.bind(
                unitsByDate,
                if (containerStyle == ContainerStyle.FOR_CONFIRM) WorkUnitContainerView.ContainerStyle.FOR_CONFIRM else null
            )
        }

        // The flags were changed on objects the adapter already holds, so a full refresh is used
        // to redraw every badge with its new state.
        badgeDateAdapter.notifyDataSetChanged()
    }

    /**
     * getText keeps the resource's markup spans, including annotation tags. For "Apply for 2 jobs"
     * with an annotation around "2 jobs", offsets 10 to 16 become bold and take the given color.
     * Text without such annotations comes back as an unstyled copy.
     */
    fun formatAnnotatedText(@StringRes textResId: Int, @ColorInt color: Int): SpannableString {
        val text: CharSequence = context.getText(textResId)
        var spannableString = SpannableString(text)
        // Check spans
        val spanned = SpannedString.valueOf(text)
        val annotations =
            spanned.getSpans(0, spanned.length, Annotation::class.java)
        for (annotation in annotations) {
            val key = annotation.key
            // Annotation.key is the attribute name, so this matches any annotation tag written
            // with a key attribute, whatever its value.
            if (key == "key") {
                val spanStart = spanned.getSpanStart(annotation)
                val spanEnd = spanned.getSpanEnd(annotation)

                // Offsets come from spanned, which holds the same text as spannableString, so they
                // line up; both spans cover the same range.
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }
        return spannableString
    }

    /**
     * Bolds and colors the whole string, so unlike formatAnnotatedText it needs no markup in the
     * resource.
     */
    fun highlightText(text: String, color: Int): SpannableString {
        val spannable = SpannableString(text)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannable
    }

}
