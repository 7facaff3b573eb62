/*
 * Renders one work unit as a ConstraintLayout row. A style, chosen at construction from code or
 * from an XML attribute, picks which layout is inflated. bind() then fills time, payment,
 * overtime, leave and an optional explanation line from a parcelable ViewEntity. Status and action
 * button appearance is decided by the companion UnitStatusStyler, which bind() calls last and
 * which other code can also call with its own views. For the urgent style, three ConstraintSets
 * cloned during initialization are swapped per state. Taps on the action button and edit taps from
 * the nested overtime and leave views are forwarded to a Listener with the last bound ViewEntity.
 */
package com.dalverex.dayworkapp.presentation.work_detail.register.work_unit

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.dalverex.dayworkapp.R.styleable as Styleables
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.getActiveColor
import com.dalverex.dayworkapp.core.theme.getBlueColor
import com.dalverex.dayworkapp.core.theme.getDisableColor
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getOnSecondaryColor
import com.dalverex.dayworkapp.core.theme.getSuccessColor
import com.dalverex.dayworkapp.core.theme.getSurfaceColor
import com.dalverex.dayworkapp.core.theme.getWarningColor
import com.dalverex.dayworkapp.presentation.home.my_work.ot.OTView
import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtViewEntity
import com.dalverex.dayworkapp.presentation.work_leave.WorkLeaveView
import com.dalverex.dayworkapp.presentation.work_leave.WorkLeaveViewEntity

/**
 * Both constructors end in initialize(), which inflates the children. The lazy child lookups below
 * therefore resolve only against views that already exist, as long as nothing touches them before
 * a constructor finishes.
 */
class WorkUnitView : ConstraintLayout {

    /**
     * With no primary constructor, property initializers run before this body. Assigning
     * currentStyle here therefore replaces the FULL default declared below before initialize()
     * reads it. Passing null attrs makes initialize() skip the attribute lookup, so this style is
     * kept.
     */
    constructor(context: Context, unitStyle: UnitStyle) : super(context) {
        currentStyle = unitStyle

        initialize(null)
    }

    /**
     * Used for XML inflation. The style is read from the WorkUnitView styleable inside
     * initialize(), and FULL is used when the attribute is absent or unrecognised.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(attrs)
    }

    /**
     * Each lookup runs on first use, which happens after initialize() has inflated the layout for
     * the chosen style. The result is cached, so every later access returns the same child of that
     * single inflation.
     */
    private val tvTime by lazy { findViewById<TextView>(R.id.tvTime) }

    // Payment
    private val tvPaymentValue by lazy { findViewById<TextView>(R.id.tvPaymentValue) }
    private val tvPaymentUnit by lazy { findViewById<TextView>(R.id.tvPaymentUnit) }

    // OT
    private val otView by lazy { findViewById<OTView>(R.id.otView) }

    //Leave
    private val workLeaveView by lazy { findViewById<WorkLeaveView>(R.id.workLeaveView) }

    // Status
    private val tvStatus by lazy { findViewById<TextView>(R.id.tvStatus) }
    /**
     * tvAction gets the click listener in initialize(). Both tvStatus and tvAction are restyled by
     * UnitStatusStyler on every bind, so any manual styling of them is overwritten.
     */
    private val tvAction by lazy { findViewById<TextView>(R.id.tvAction) }

    // Extra
    private val tvExtraExplanation by lazy { findViewById<TextView>(R.id.tvExtraExplanation) }

    // Style
    private val urgentRoot by lazy { findViewById<ConstraintLayout>(R.id.urgentRoot) }

    /**
     * initialize() compares an XML attribute value against this code. The first equal code wins,
     * and any value that matches none of them falls back to FULL, so codes should stay distinct.
     */
    enum class UnitStyle(val code: Int) {
        UNIT_STYLE_FULL(0),
        UNIT_STYLE_SIMPLIFIED(1),
        UNIT_STYLE_URGENT(2),
        UNIT_STYLE_FOR_CONFIRM(3)
    }

    /**
     * Drives both the status/action styling in UnitStatusStyler and which explanation bind()
     * shows. The constant's name is what gets written to a Parcel, so renaming a constant stops
     * parcels holding the old name from being read back.
     */
    enum class UnitState {
        CREATE_UNIT,
        REGISTER_UNIT,
        REGISTER_UNIT_AGAIN,
        WAIT_FOR_APPROVING,
        WAIT_FOR_CONFIRMING,
        WAIT_FOR_WORKING,
        CHECK_IN,
        CHECK_OUT,
        LATE_FOR_CHECKING_IN,
        CHECK_IN_AND_OUT_COMPLETED,
        JOB_COMPLETED,
        JOB_FAILED,
        JOB_TEMPORARY_CLOSED,
        WAIT_FOR_INTERVIEW,
        RESERVED_USER,
        WRONG_STATE
    }

    /**
     * Immutable snapshot of everything bind() needs, including the nested overtime and leave
     * entities. It implements Parcelable by hand, so it can be written to and restored from a
     * Parcel.
     */
    data class ViewEntity(
        val workId: Int,
        val workUnitId: Int,
        val userWorkId: Int,
        val unitState: UnitState,
        val paymentValue: String,
        val paymentUnit: String,
        val timeLabel: String,
        val jobOpen: Boolean,
        val rejectedMessage: String = "",
        val failedMessage: String = "",
        val canceledMessage: String = "",
        val startTimeInEpoch: Int,
        val endTimeInEpoch: Int,
        val isPhotoRequiredWhenCheckInOut: Boolean = true,
        val otViewEntity: OtViewEntity,
        val workLeaveViewEntity: WorkLeaveViewEntity,
        val interviewDateTimeLabel: String
    ) : Parcelable {

        /**
         * Holds the Parcelable creator and builders for placeholder entities.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ViewEntity> = ParcelCreator()

            /**
             * Builds one fixed placeholder in CREATE_UNIT state with zero epoch times and an open
             * job. The nested overtime and leave entities are built from the same numeric ids as
             * the outer entity, passed in the order each factory takes.
             */
            private fun sample(): ViewEntity {
                val fakeOTViewEntity = OtViewEntity.fromWork(456, 1, 123)
                val fakeWorkLeaveViewEntity = WorkLeaveViewEntity.createNoRecord(1, 456, 123)

                return ViewEntity(
                    workId = 1,
                    workUnitId = 123,
                    userWorkId = 456,
                    unitState = UnitState.CREATE_UNIT,
                    paymentValue = "500",
                    paymentUnit = "coins/hour",
                    timeLabel = "08:00 - 16:00",
                    jobOpen = true,
                    otViewEntity = fakeOTViewEntity,
                    workLeaveViewEntity = fakeWorkLeaveViewEntity,
                    startTimeInEpoch = 0,
                    endTimeInEpoch = 0,
                    interviewDateTimeLabel = "-"
                )
            }

            /**
             * Returns total identical samples. For example, total = 3 gives the range 0..2 and
             * three entries. total = 0 gives 0..-1, an empty range, so the result is an empty
             * list, and negative totals also give an empty list.
             */
            fun sampleList(total: Int): List<ViewEntity> {
                val range = 0..(total - 1)

                return range.map { sample() }
            }
        }

        /**
         * Must read fields in exactly the order writeToParcel writes them. Adding, removing or
         * reordering a field has to be mirrored in both places, otherwise every later read takes
         * the wrong bytes.
         */
        class ParcelCreator : Parcelable.Creator<ViewEntity> {

            /**
             * Booleans are rebuilt from the 1/0 ints written for them. Each !! throws
             * NullPointerException if the parcel holds a null string. UnitState.valueOf throws
             * IllegalArgumentException for a name no constant matches. The two nested creators
             * consume their own segment at the position where their writeToParcel output was
             * placed.
             */
            override fun createFromParcel(parcel: Parcel): ViewEntity {
                return ViewEntity(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    UnitState.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    OtViewEntity.CREATOR.createFromParcel(parcel),
                    WorkLeaveViewEntity.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                )
            }

            /**
             * Required by Parcelable.Creator for typed arrays; every entry starts as null.
             */
            override fun newArray(size: Int): Array<ViewEntity?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Writes the primitives and strings first, then the two nested entities, then the
         * interview label. The state is stored by name rather than by ordinal, so reordering
         * UnitState constants does not change what is read back. Booleans are written as ints, 1
         * for true and 0 for false.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(workId)
            parcel.writeInt(workUnitId)
            parcel.writeInt(userWorkId)
            parcel.writeString(unitState.name)
            parcel.writeString(paymentValue)
            parcel.writeString(paymentUnit)
            parcel.writeString(timeLabel)
            parcel.writeInt(if (jobOpen) 1 else 0)
            parcel.writeString(rejectedMessage)
            parcel.writeString(failedMessage)
            parcel.writeString(canceledMessage)
            parcel.writeInt(startTimeInEpoch)
            parcel.writeInt(endTimeInEpoch)
            parcel.writeInt(if (isPhotoRequiredWhenCheckInOut) 1 else 0)
            otViewEntity.writeToParcel(parcel, 0)
            workLeaveViewEntity.writeToParcel(parcel, 0)
            parcel.writeString(interviewDateTimeLabel)
        }

        /**
         * 0 means the flattened form contains no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Every callback receives the whole bound ViewEntity rather than the nested item that was
     * tapped, so the receiver knows which unit the tap belongs to.
     */
    interface Listener {
        fun onActionClick(viewEntity: ViewEntity)
        fun onOtEdit(viewEntity: ViewEntity)
        fun onWorkLeaveEdit(viewEntity: ViewEntity)
    }

    /**
     * Only one listener is held, and calling setListener again replaces it. While it is null,
     * forwarded taps are silently ignored.
     */
    private var listener: Listener? = null
    /**
     * Set by bind(). The forwarding lambdas in initialize() read it when a tap happens, so taps
     * before the first bind are dropped and later taps report the most recently bound entity.
     */
    var viewEntity: ViewEntity? = null
    /**
     * Set only by a constructor or by initialize(). initialize() reads it to choose the layout,
     * and bind() reads it to choose styling, so it stays fixed for the view's lifetime.
     */
    private var currentStyle: UnitStyle = UnitStyle.UNIT_STYLE_FULL

    /**
     * Non-null only for the urgent style, where they hold the full, status-only and action-only
     * constraint variants. applyUnitState applies one of them per state, and its safe calls skip
     * the swap while a set is null.
     */
    private var urgentConstraints: ConstraintSet? = null
    private var statusConstraints: ConstraintSet? = null
    private var actionConstraints: ConstraintSet? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Resolves the style, inflates the matching layout into this view, prepares the constraint
     * sets and wires click forwarding. It is meant to run once per instance, because each call
     * attaches another copy of the layout as children.
     */
    private fun initialize(
        attrs: AttributeSet?,
    ) {
        // With null attrs, as from the programmatic constructor, this block is skipped and the
        // style already assigned is kept.
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it,
                Styleables.WorkUnitView,
                0, 0
            ).apply {
                // Reads index 0 of the WorkUnitView styleable, returning FULL's code when the
                // attribute is not set.
                try {
                    val onCreateState = getInteger(
                        0,
                        UnitStyle.UNIT_STYLE_FULL.code
                    )

                    // Maps the code back to a style. An attribute value of 2 yields URGENT, while
                    // an unknown value such as 7 fails every comparison and falls to FULL.
                    currentStyle = if (onCreateState == UnitStyle.UNIT_STYLE_FULL.code) {
                        UnitStyle.UNIT_STYLE_FULL
                    } else if (onCreateState == UnitStyle.UNIT_STYLE_SIMPLIFIED.code) {
                        UnitStyle.UNIT_STYLE_SIMPLIFIED
                    } else if (onCreateState == UnitStyle.UNIT_STYLE_URGENT.code) {
                        UnitStyle.UNIT_STYLE_URGENT
                    } else if (onCreateState == UnitStyle.UNIT_STYLE_FOR_CONFIRM.code) {
                        UnitStyle.UNIT_STYLE_FOR_CONFIRM
                    } else {
                        UnitStyle.UNIT_STYLE_FULL
                    }

                } finally {
                    // A TypedArray must be recycled after use. Placing recycle in finally ensures
                    // it runs even if reading throws.
                    recycle()
                }
            }
        }

        // Each style inflates its own layout with attachToRoot true, so the children are added
        // directly to this view where the lazy lookups find them.
        when (currentStyle) {
            UnitStyle.UNIT_STYLE_FULL -> {
                // When attaching to root, inflate returns the root itself, so these layoutParams
                // become this row's own: full width and wrap-content height. They replace whatever
                // params the row had before.
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_work_unit_full, this, true)
                    .layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                // Non-urgent styles never swap constraints, so all three sets are kept null.
                urgentConstraints = null
                statusConstraints = null
                actionConstraints = null
            }

            UnitStyle.UNIT_STYLE_SIMPLIFIED -> {
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_work_unit_simplified, this, true)
                    .layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                urgentConstraints = null
                statusConstraints = null
                actionConstraints = null
            }

            // The urgent row gets a fixed height taken from the size56dp dimension instead of
            // wrapping its content.
            UnitStyle.UNIT_STYLE_URGENT -> {
                LayoutInflater.from(context).inflate(R.layout.layout_work_unit_urgent, this, true).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        context.resources.getDimensionPixelSize(R.dimen.size56dp)
                    )
                }

                // Three sets are built from the urgent layout and its just-status and just-action
                // variants. clone only reads each resource's constraints, so the inflated views
                // are untouched until applyUnitState applies one of the sets to urgentRoot.
                urgentConstraints = ConstraintSet()
                statusConstraints = ConstraintSet()
                actionConstraints = ConstraintSet()

                urgentConstraints?.clone(context, R.layout.layout_work_unit_urgent)
                statusConstraints?.clone(context, R.layout.layout_work_unit_urgent_just_status)
                actionConstraints?.clone(context, R.layout.layout_work_unit_urgent_just_action)
            }

            UnitStyle.UNIT_STYLE_FOR_CONFIRM -> {
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_work_unit_for_confirm, this, true)
                    .layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                urgentConstraints = null
                statusConstraints = null
                actionConstraints = null
            }
        }

        // Selecting a TextView is what lets marquee ellipsizing scroll when the layout enables it.
        // The safe call tolerates a null lookup result.
        tvTime?.isSelected = true

        // The surface color from the theme becomes the row background for every style, and it is
        // applied after inflation.
        setBackgroundColor(context.getSurfaceColor())

        // viewEntity is read when the tap happens, not when the listener is set, so the callback
        // always gets the latest bound entity.
        tvAction.setOnClickListener {
            viewEntity?.let {
                listener?.onActionClick(it)
            }
        }

        // The OTView's own item is ignored; the host receives the whole unit entity through
        // onOtEdit instead.
        otView.setListener(object : OTView.OTViewListener {
            override fun onEditClick(item: OtViewEntity) {
                viewEntity?.let {
                    listener?.onOtEdit(it)
                }
            }

        })

        // Same forwarding pattern as the overtime view, routed to onWorkLeaveEdit.
        workLeaveView.setListener(object : WorkLeaveView.Listener {
            override fun onEditClick(item: WorkLeaveViewEntity) {
                viewEntity?.let {
                    listener?.onWorkLeaveEdit(it)
                }
            }

        })
    }

    /**
     * Loads a string resource with its spans and makes each Annotation span whose attribute name
     * is key bold and colored. For example, for the text Pay 500 now with an annotation around
     * 500, start is 4 and end is 7, so characters 4 to 6 are styled and the rest stays plain.
     */
    fun buildAnnotatedText(textId: Int, color: Int): SpannableString {
        // getText, unlike getString, keeps the markup spans of the string resource, including
        // Annotation spans.
        val rawText = context.getText(textId)
        val spanText = SpannableString(rawText)

        // The spans are read from this Spanned copy and added to spanText. The indices match
        // because both wrap the same characters.
        val spanned = SpannedString.valueOf(rawText)

        for (annotation in spanned.getSpans(0, spanned.length, Annotation::class.java)) {
            // Annotation.key is the attribute name used in the resource markup. This therefore
            // matches annotations written with an attribute called key, whatever their value, and
            // leaves all other annotations untouched.
            if (annotation.key == "key") {
                val start = spanned.getSpanStart(annotation)
                val end = spanned.getSpanEnd(annotation)

                // Set bold
                spanText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // EXCLUSIVE_EXCLUSIVE keeps both spans from growing if text is later inserted at
                // their edges.
                spanText.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spanText
    }

    /**
     * Bolds and colors the entire text from 0 to its length. It is used for the interview prefix
     * so the formatted date sentence stands out from the plain suffix.
     */
    fun buildStyledText(text: String, color: Int): SpannableString {
        val spanText = SpannableString(text)

        // Set bold
        spanText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanText.setSpan(
            ForegroundColorSpan(color),
            0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spanText
    }

    /**
     * Fills the already inflated children from item and remembers it for click forwarding. It can
     * be called again on the same view, and each call overwrites the texts and visibilities set by
     * the previous one. isInformationWorkOpened controls whether the extra explanation line may
     * appear at all.
     */
    fun bind(item: ViewEntity, isInformationWorkOpened: Boolean = false) {
        viewEntity = item

        // Time
        tvTime?.text = item.timeLabel

        // Payment
        tvPaymentValue?.text = item.paymentValue
        tvPaymentUnit?.text = item.paymentUnit

        // OT
        otView.bindItem(
            item.otViewEntity,
            currentStyle == UnitStyle.UNIT_STYLE_SIMPLIFIED ||
                    currentStyle == UnitStyle.UNIT_STYLE_FOR_CONFIRM
        )

        // Work leave
        workLeaveView.bind(
            item.workLeaveViewEntity,
            currentStyle == UnitStyle.UNIT_STYLE_SIMPLIFIED ||
                    currentStyle == UnitStyle.UNIT_STYLE_FOR_CONFIRM
        )

        // Extra
        if (isInformationWorkOpened) {
            // Made visible up front; the else branch below hides it again for states that have no
            // explanation.
            tvExtraExplanation?.visibility = View.VISIBLE

            // Only four states have an explanation. Three come from annotated resources, and the
            // interview state is built from a formatted date plus a plain suffix.
            when (item.unitState) {
                // The approving and confirming states highlight the annotated part in the failed
                // color, and the reserved state uses the active color.
                UnitState.WAIT_FOR_APPROVING -> tvExtraExplanation?.text =
                    buildAnnotatedText(
                        R.string.label_extra_explanation_when_user_apply_jobs,
                        context.getFailedColor()
                    )

                UnitState.RESERVED_USER -> tvExtraExplanation?.text = buildAnnotatedText(
                    R.string.label_extra_explanation_when_user_is_reserved_for_job,
                    context.getActiveColor()
                )

                UnitState.WAIT_FOR_CONFIRMING -> tvExtraExplanation?.text =
                    buildAnnotatedText(
                        R.string.label_extra_explanation_when_user_was_approved,
                        context.getFailedColor()
                    )

                // The first resource is a format string filled with interviewDateTimeLabel. The
                // whole result is bolded and colored, then the second resource is appended
                // unstyled.
                UnitState.WAIT_FOR_INTERVIEW -> {
                    val interviewDateLabel = String.format(
                        context.getString(R.string.label_extra_explanation_when_user_waiting_for_interview_job_1),
                        item.interviewDateTimeLabel
                    )

                    val prefix = buildStyledText(
                        interviewDateLabel,
                        context.getActiveColor()
                    )

                    val suffix = SpannableString.valueOf(
                        context.getString(R.string.label_extra_explanation_when_user_waiting_for_interview_job_2)
                    )

                    // TextUtils.concat keeps the spans of its parts, so the prefix's bold and
                    // color survive the join.
                    tvExtraExplanation?.text = TextUtils.concat(prefix, suffix)
                }

                else -> {
                    // The text is also cleared, so an explanation from an earlier bind does not
                    // stay in the view.
                    tvExtraExplanation?.visibility = View.GONE
                    tvExtraExplanation?.text = null
                }
            }
        } else {
            // Only visibility changes here; any text from an earlier bind stays in the view while
            // it is hidden.
            tvExtraExplanation?.visibility = View.GONE
        }

        // Status
        UnitStatusStyler.applyUnitState(
            item.unitState,
            currentStyle,
            tvStatus,
            tvAction,
            context,
            urgentRoot,
            urgentConstraints,
            statusConstraints,
            actionConstraints
        )
    }

    /**
     * A named companion, so its styling can be called as WorkUnitView.applyUnitState with any pair
     * of status and action TextViews, not only this row's own. It holds no state, so each call
     * depends only on its arguments.
     */
    companion object UnitStatusStyler {
        /**
         * Selects which of the two views applyActionVisibility leaves visible and how they are
         * sized.
         */
        enum class ActionVisibility {
            ShowAction,
            ShowStatus,
            ShowBoth,
        }

        /**
         * Shows the view, then sets its text from a string resource, its color and its background.
         * A null bg clears any background from an earlier call, so a reused view does not keep a
         * stale drawable. Because it forces VISIBLE, callers settle the final visibility
         * afterwards.
         */
        private fun applyStatusTextStyle(textView: TextView, text: Int, textColor: Int, bg: Int?, context: Context) {
            textView.visibility = View.VISIBLE
            textView.text = context.resources.getString(text)
            textView.setTextColor(textColor)

            bg?.let {
                textView.background = AppCompatResources.getDrawable(context, bg)
            } ?: run {
                textView.background = null
            }
        }

        /**
         * Sets the final visibility and sizing. Whenever the action button is shown, it gets a
         * fixed width from size72dp, and a shown status wraps its content. When both appear, the
         * status uses text_size_10dp instead of the text_size_12dp it gets alone.
         */
        private fun applyActionVisibility(
            context: Context,
            tvAction: TextView,
            tvStatus: TextView,
            visible: ActionVisibility
        ) {
            when (visible) {
                ActionVisibility.ShowAction -> {
                    tvStatus.visibility = View.GONE
                    tvAction.isVisible = true
                    tvAction.layoutParams.width =
                        context.resources.getDimensionPixelSize(R.dimen.size72dp)
                }

                ActionVisibility.ShowStatus -> {
                    tvStatus.isVisible = true
                    tvStatus.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    tvStatus.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimension(R.dimen.text_size_12dp)
                    )
                    // isVisible = false sets the button to GONE, so it takes no space in the
                    // layout.
                    tvAction.isVisible = false
                }

                ActionVisibility.ShowBoth -> {
                    tvStatus.isVisible = true
                    tvStatus.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    tvStatus.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimension(R.dimen.text_size_10dp)
                    )
                    tvAction.isVisible = true
                    tvAction.layoutParams.width =
                        context.resources.getDimensionPixelSize(R.dimen.size72dp)
                }
            }
        }

        // Sets status/action texts, colors and backgrounds for the state; the urgent style also swaps constraint sets.
        fun applyUnitState(
            unitState: UnitState,
            unitStyle: UnitStyle,
            tvStatus: TextView,
            tvAction: TextView,
            context: Context,
            layout: ConstraintLayout? = null,
            urgent: ConstraintSet? = null,
            simplify: ConstraintSet? = null,
            action: ConstraintSet? = null
        ) {
            // The style decides the scheme. FULL and URGENT style each state separately,
            // SIMPLIFIED hides both views, and FOR_CONFIRM ignores the state. Inside a state
            // branch, applyStatusTextStyle runs before applyActionVisibility, because the first
            // forces its view visible and the second then hides whichever view that state does not
            // show.
            when (unitStyle) {
                UnitStyle.UNIT_STYLE_FULL -> {
                    // Each of the 16 UnitState values has its own branch, so every state leaves
                    // both views with a defined visibility in this style.
                    when (unitState) {
                        // Creating and registering both show only the apply button on the
                        // secondary color, with the status hidden.
                        UnitState.CREATE_UNIT, UnitState.REGISTER_UNIT -> {
                            tvStatus.visibility = GONE

                            applyStatusTextStyle(
                                tvAction,
                                R.string.label_apply_job,
                                context.getOnSecondaryColor(),
                                bg = R.drawable.bg_ripple_on_secondary_round4,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowAction)
                        }
                        // A rejected application shows the rejection status in the failed color
                        // next to a fresh apply button.
                        UnitState.REGISTER_UNIT_AGAIN -> {
                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_job_rejected,
                                context.getFailedColor(),
                                bg = null,
                                context
                            )

                            applyStatusTextStyle(
                                tvAction,
                                R.string.label_apply_job,
                                context.getOnSecondaryColor(),
                                bg = R.drawable.bg_ripple_on_secondary_round4,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowBoth)
                        }
                        // While waiting for approval, the button offers cancelling, styled with
                        // the active color and the outlined background.
                        UnitState.WAIT_FOR_APPROVING -> {
                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_job_waiting_for_approve,
                                context.getWarningColor(),
                                bg = null,
                                context
                            )

                            applyStatusTextStyle(
                                tvAction,
                                R.string.label_cancel_job,
                                context.getActiveColor(),
                                bg = R.drawable.bg_ripple_on_surface_round4_with_stroke,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowBoth)
                        }
                        // The interview and reserved states use the disable color for their cancel
                        // button in this style. The urgent style below uses the active color for
                        // the same two states.
                        UnitState.WAIT_FOR_INTERVIEW -> {
                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_job_waiting_for_interview,
                                context.getBlueColor(),
                                bg = null,
                                context
                            )

                            applyStatusTextStyle(
                                tvAction,
                                R.string.label_cancel_job,
                                context.getDisableColor(),
                                bg = R.drawable.bg_ripple_on_surface_round4_with_stroke,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowBoth)
                        }
                        UnitState.RESERVED_USER -> {
                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_job_reserve,
                                context.getBlueColor(),
                                bg = null,
                                context
                            )

                            applyStatusTextStyle(
                                tvAction,
                                R.string.label_cancel_job,
                                context.getDisableColor(),
                                bg = R.drawable.bg_ripple_on_surface_round4_with_stroke,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowBoth)
                        }
                        // Approved units show a success status together with a confirm button.
                        UnitState.WAIT_FOR_CONFIRMING -> {
                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_job_approved,
                                context.getSuccessColor(),
                                bg = null,
                                context
                            )

                            applyStatusTextStyle(
                                tvAction,
                                R.string.label_confirm_job,
                                context.getOnSecondaryColor(),
                                bg = R.drawable.bg_ripple_on_secondary_round4,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowBoth)
                        }
                        // Only the button is shown, carrying the waiting label in the disable
                        // color. Nothing here disables the view, so taps still reach
                        // onActionClick.
                        UnitState.WAIT_FOR_WORKING -> {
                            applyStatusTextStyle(
                                tvAction,
                                R.string.label_wait_for_working,
                                context.getDisableColor(),
                                bg = R.drawable.bg_ripple_on_surface_round4_with_stroke,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowAction)
                        }
                        // Check-in and check-out share the single onActionClick callback, so the
                        // receiver has to tell them apart by the entity's unitState.
                        UnitState.CHECK_IN -> {
                            applyStatusTextStyle(
                                tvAction,
                                R.string.label_job_check_in,
                                context.getOnSecondaryColor(),
                                bg = R.drawable.bg_ripple_on_secondary_round4,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowAction)
                        }
                        UnitState.CHECK_OUT -> {
                            applyStatusTextStyle(
                                tvAction,
                                R.string.label_job_check_out,
                                context.getOnSecondaryColor(),
                                bg = R.drawable.bg_ripple_on_secondary_round4,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowAction)
                        }
                        // From here on, each state shows only status text. ShowStatus hides the
                        // button, so these states offer no action.
                        UnitState.LATE_FOR_CHECKING_IN -> {
                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_out_of_time,
                                context.getActiveColor(),
                                bg = null,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowStatus)
                        }
                        UnitState.CHECK_IN_AND_OUT_COMPLETED -> {
                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_check_in_and_out_completed,
                                context.getSuccessColor(),
                                bg = null,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowStatus)
                        }
                        UnitState.JOB_COMPLETED -> {
                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_job_completed,
                                context.getSuccessColor(),
                                bg = null,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowStatus)
                        }
                        UnitState.JOB_FAILED -> {
                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_job_failed,
                                context.getFailedColor(),
                                bg = null,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowStatus)
                        }
                        UnitState.JOB_TEMPORARY_CLOSED -> {
                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_work_temporary_closed,
                                context.getActiveColor(),
                                bg = null,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowStatus)
                        }
                        // WRONG_STATE shows the error label in the active color.
                        UnitState.WRONG_STATE -> {
                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_job_error,
                                context.getActiveColor(),
                                bg = null,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowStatus)
                        }
                    }
                }

                // Simplified rows show neither view, whatever the state; no texts or sizes change.
                UnitStyle.UNIT_STYLE_SIMPLIFIED -> {
                    tvStatus.visibility = View.GONE
                    tvAction.visibility = View.GONE
                }

                // Urgent rows also rearrange the layout. The action-only set is used for states
                // that just offer a button, the full urgent set when status and button both
                // appear, and the status-only set, passed as simplify, for the remaining states.
                // Each applyTo runs before the styling and is skipped when its set is null.
                UnitStyle.UNIT_STYLE_URGENT -> {
                    when (unitState) {
                        // Apply-only states switch to the action-only constraints and hide the
                        // status.
                        UnitState.CREATE_UNIT, UnitState.REGISTER_UNIT -> {
                            action?.applyTo(layout)

                            tvStatus.visibility = GONE

                            applyStatusTextStyle(
                                tvAction,
                                R.string.label_apply_job,
                                context.getOnSecondaryColor(),
                                bg = R.drawable.bg_ripple_on_secondary_round4,
                                context
                            )
                        }
                        UnitState.REGISTER_UNIT_AGAIN -> {
                            // The full urgent set places status and action together, which matches
                            // the ShowBoth call below.
                            urgent?.applyTo(layout)

                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_job_rejected,
                                context.getFailedColor(),
                                bg = null,
                                context
                            )

                            applyStatusTextStyle(
                                tvAction,
                                R.string.label_apply_job,
                                context.getOnSecondaryColor(),
                                bg = R.drawable.bg_ripple_on_secondary_round4,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowBoth)
                        }
                        UnitState.WAIT_FOR_APPROVING -> {
                            urgent?.applyTo(layout)

                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_job_waiting_for_approve,
                                context.getWarningColor(),
                                bg = null,
                                context
                            )

                            applyStatusTextStyle(
                                tvAction,
                                R.string.label_cancel_job,
                                context.getActiveColor(),
                                bg = R.drawable.bg_ripple_on_surface_round4_with_stroke,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowBoth)
                        }
                        // In this style, the interview and reserved states style their cancel
                        // button with the active color.
                        UnitState.WAIT_FOR_INTERVIEW -> {
                            urgent?.applyTo(layout)

                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_job_waiting_for_interview,
                                context.getBlueColor(),
                                bg = null,
                                context
                            )

                            applyStatusTextStyle(
                                tvAction,
                                R.string.label_cancel_job,
                                context.getActiveColor(),
                                bg = R.drawable.bg_ripple_on_surface_round4_with_stroke,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowBoth)
                        }
                        UnitState.RESERVED_USER -> {
                            urgent?.applyTo(layout)

                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_job_reserve,
                                context.getBlueColor(),
                                bg = null,
                                context
                            )

                            applyStatusTextStyle(
                                tvAction,
                                R.string.label_cancel_job,
                                context.getActiveColor(),
                                bg = R.drawable.bg_ripple_on_surface_round4_with_stroke,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowBoth)
                        }
                        UnitState.WAIT_FOR_CONFIRMING -> {
                            urgent?.applyTo(layout)

                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_job_approved,
                                context.getSuccessColor(),
                                bg = null,
                                context
                            )

                            applyStatusTextStyle(
                                tvAction,
                                R.string.label_confirm_job,
                                context.getOnSecondaryColor(),
                                bg = R.drawable.bg_ripple_on_secondary_round4,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowBoth)
                        }
                        // Waiting, check-in and check-out use the action-only constraints, which
                        // match the ShowAction visibility below.
                        UnitState.WAIT_FOR_WORKING -> {
                            action?.applyTo(layout)

                            applyStatusTextStyle(
                                tvAction,
                                R.string.label_wait_for_working,
                                context.getDisableColor(),
                                bg = R.drawable.bg_ripple_on_surface_round4_with_stroke,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowAction)
                        }
                        UnitState.CHECK_IN -> {
                            action?.applyTo(layout)

                            applyStatusTextStyle(
                                tvAction,
                                R.string.label_job_check_in,
                                context.getOnSecondaryColor(),
                                bg = R.drawable.bg_ripple_on_secondary_round4,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowAction)
                        }
                        UnitState.CHECK_OUT -> {
                            action?.applyTo(layout)

                            applyStatusTextStyle(
                                tvAction,
                                R.string.label_job_check_out,
                                context.getOnSecondaryColor(),
                                bg = R.drawable.bg_ripple_on_secondary_round4,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowAction)
                        }
                        // The remaining states switch to the status-only constraints, and
                        // ShowStatus hides the button.
                        UnitState.LATE_FOR_CHECKING_IN -> {
                            simplify?.applyTo(layout)

                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_out_of_time,
                                context.getActiveColor(),
                                bg = null,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowStatus)
                        }
                        UnitState.CHECK_IN_AND_OUT_COMPLETED -> {
                            simplify?.applyTo(layout)

                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_check_in_and_out_completed,
                                context.getSuccessColor(),
                                bg = null,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowStatus)
                        }
                        UnitState.JOB_COMPLETED -> {
                            simplify?.applyTo(layout)

                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_job_completed,
                                context.getSuccessColor(),
                                bg = null,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowStatus)
                        }
                        UnitState.JOB_FAILED -> {
                            simplify?.applyTo(layout)

                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_job_failed,
                                context.getFailedColor(),
                                bg = null,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowStatus)
                        }
                        UnitState.JOB_TEMPORARY_CLOSED -> {
                            simplify?.applyTo(layout)

                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_work_temporary_closed,
                                context.getActiveColor(),
                                bg = null,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowStatus)
                        }
                        UnitState.WRONG_STATE -> {
                            simplify?.applyTo(layout)

                            applyStatusTextStyle(
                                tvStatus,
                                R.string.label_job_error,
                                context.getActiveColor(),
                                bg = null,
                                context
                            )

                            applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowStatus)
                        }
                    }
                }

                // Confirm rows ignore unitState and always style the approved status and the
                // confirm button. ShowAction then sets the status to GONE, so only the confirm
                // button stays visible.
                UnitStyle.UNIT_STYLE_FOR_CONFIRM -> {
                    applyStatusTextStyle(
                        tvStatus,
                        R.string.label_job_approved,
                        context.getSuccessColor(),
                        bg = null,
                        context
                    )

                    applyStatusTextStyle(
                        tvAction,
                        R.string.label_confirm_job,
                        context.getOnSecondaryColor(),
                        bg = R.drawable.bg_ripple_on_secondary_round4,
                        context
                    )

                    applyActionVisibility(context, tvAction, tvStatus, ActionVisibility.ShowAction)
                }
            }
        }
    }
}
