/*
 * Vertical LinearLayout that shows one date header above a list of WorkUnitView rows for a
 * UnitsByDateViewEntity. Construction inflates the layout and fixes the container style from the
 * constructor argument or from the first styleable attribute. Each bind stores the item, then
 * updateViews styles the header and grows a pool of unit views up to the unit count, and bindUnits
 * fills or hides those views. Action clicks on a unit are forwarded through UnitChangeListener
 * with the bound item's readable date.
 */
package com.dalverex.dayworkapp.presentation.work_detail.register.work_unit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsByDateViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.WorkRegisterDateView

/**
 * View showing the date and the work units of a [UnitsByDateViewEntity].
 */
class WorkUnitContainerView : LinearLayout {
    /**
     * Chosen at construction; bind replaces it only when a style is passed.
     */
    private var containerStyle = ContainerStyle.FULL
    /**
     * Replaced by bind before updateViews or bindUnits run, since both are called only from bind.
     */
    private var units: List<WorkUnitView.ViewEntity> = WorkUnitView.ViewEntity.sampleList(3)
    private var dateValue = "9 April 1997"
    private var listener: UnitChangeListener? = null
    /**
     * Set once bind receives a style and never cleared, so every later bind keeps the date header
     * hidden.
     */
    private var styleOverridden = false

    /**
     * Pool of created unit views; it only grows, so rows are reused across binds and surplus ones
     * are hidden rather than removed.
     */
    private val unitViews = mutableListOf<WorkUnitView>()

    private var dateItem: UnitsByDateViewEntity? = null

    /**
     * These lazy lookups only work after initView has inflated the layout into this view.
     */
    private val workRegisterDateView by lazy {
        findViewById<WorkRegisterDateView>(
            R.id.workRegisterDateView
        )
    }

    private val llContainer by lazy {
        findViewById<LinearLayout>(
            R.id.llContainer
        )
    }

    /**
     * The code values match the integer read from the WorkUnitContainerView styleable attribute.
     */
    enum class ContainerStyle(val code: Int) {
        FULL(0),
        SIMPLIFIED(1),
        SMART_SIMPLIFIED(2),
        FOR_CONFIRM(3)
    }

    private val size8dp by lazy { resources.getDimensionPixelSize(R.dimen.size8dp) }

    constructor(context: Context, containerStyle: ContainerStyle) : super(context) {
        this.containerStyle = containerStyle
        initView(null)
    }

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout and the lazy findViewById lookups can find them.
        LayoutInflater.from(context).inflate(
            R.layout.layout_work_unit_container,
            this,
            true
        )

        orientation = VERTICAL

        attrs?.let {
            context.theme.obtainStyledAttributes(
                it,
                R.styleable.WorkUnitContainerView,
                0,
                0
            ).let { typedArray ->
                try {
                    // Index 0 is the first attribute of the styleable; a missing attribute yields
                    // FULL's code.
                    val styleInt =
                        typedArray.getInteger(0, ContainerStyle.FULL.code)

                    // Unknown codes fall back to FULL, as does 0.
                    containerStyle = when (styleInt) {
                        ContainerStyle.SIMPLIFIED.code -> ContainerStyle.SIMPLIFIED
                        ContainerStyle.SMART_SIMPLIFIED.code -> ContainerStyle.SMART_SIMPLIFIED
                        ContainerStyle.FOR_CONFIRM.code -> ContainerStyle.FOR_CONFIRM
                        else -> ContainerStyle.FULL
                    }
                } finally {
                    // recycle sits in finally so the TypedArray is returned even if reading
                    // throws.
                    typedArray.recycle()
                }
            }
        }

        // First use of workRegisterDateView and size8dp, so it must stay after the inflate.
        workRegisterDateView.setPadding(size8dp, 0, size8dp, 0)
    }

    private fun updateViews() {
        val dateStyle = when (containerStyle) {
            ContainerStyle.FULL -> WorkRegisterDateView.DateStyle.FULL
            ContainerStyle.SIMPLIFIED -> WorkRegisterDateView.DateStyle.SIMPLIFIED
            ContainerStyle.SMART_SIMPLIFIED -> WorkRegisterDateView.DateStyle.SMART_SIMPLIFIED
            ContainerStyle.FOR_CONFIRM -> WorkRegisterDateView.DateStyle.FOR_CONFIRM
        }

        // With an overridden style the header is hidden, so dateStyle goes unused in that case.
        if (!styleOverridden) {
            workRegisterDateView.visibility = View.VISIBLE
            workRegisterDateView.setStyle(dateStyle)
        } else {
            workRegisterDateView.visibility = View.GONE
        }

        // SMART_SIMPLIFIED has no unit style of its own and shares the simplified one.
        val unitStyle = when (containerStyle) {
            ContainerStyle.FULL -> WorkUnitView.UnitStyle.UNIT_STYLE_FULL
            ContainerStyle.SIMPLIFIED -> WorkUnitView.UnitStyle.UNIT_STYLE_SIMPLIFIED
            ContainerStyle.SMART_SIMPLIFIED -> WorkUnitView.UnitStyle.UNIT_STYLE_SIMPLIFIED
            ContainerStyle.FOR_CONFIRM -> WorkUnitView.UnitStyle.UNIT_STYLE_FOR_CONFIRM
        }

        // Creates only the missing views: with 5 units and 3 pooled views it adds 2, and with 2
        // units it adds none, since repeat does nothing for a count of zero or less. Existing
        // views keep the unit style they were created with, so a new containerStyle reaches only
        // newly created rows.
        repeat(units.size - unitViews.size) {
            val unitView = WorkUnitView(context, unitStyle).apply {
                (layoutParams as? MarginLayoutParams)?.run {
                    setMargins(size8dp, size8dp, size8dp, size8dp)
                }

                setListener(object : WorkUnitView.Listener {
                    override fun onWorkLeaveEdit(unitView: WorkUnitView.ViewEntity) {
                        timber.log.Timber.d("Leave shouldn't be handled!")
                    }

                    override fun onActionClick(unitView: WorkUnitView.ViewEntity) {
                        // Reads the item bound at click time, because the listener outlives each
                        // bind; nothing is sent while no item or no listener is set.
                        dateItem?.readableLocalDate?.let {
                            this@WorkUnitContainerView.listener?.onUnitSelected(unitView, it)
                        }
                    }

                    override fun onOtEdit(unitView: WorkUnitView.ViewEntity) {
                        timber.log.Timber.d("OT shouldn't be handled!")
                    }
                })
            }

            unitViews.add(unitView)
            llContainer.addView(unitView)
        }
    }

    private fun bindUnits() {
        workRegisterDateView.setDateValue(dateValue)

        // lastIndex is -1 for an empty list, so every child is hidden.
        val validUnitCount = units.lastIndex
        // Child index is matched to units index, which relies on llContainer holding only the
        // pooled unit views in the order they were added. Example: 2 units over 3 children shows
        // indexes 0 and 1 and hides index 2.
        llContainer.children.forEachIndexed { index, view ->
            if (index <= validUnitCount) {
                view.visibility = View.VISIBLE
                (view as? WorkUnitView)?.bind(units[index], true)
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Replaces all shown data with the new item; passing a style switches to it and hides the date
     * header for this and every later bind.
     */
    fun bind(
        item: UnitsByDateViewEntity,
        style: ContainerStyle? = null
    ) {
        this.dateItem = item
        this.units = item.units
        this.dateValue = item.readableLocalDate
        if (style != null) {
            styleOverridden = true
            containerStyle = style
        }

        // updateViews must run first so the pool holds at least units.size views before bindUnits
        // fills them.
        updateViews()
        bindUnits()
    }

    fun setListener(listener: UnitChangeListener) {
        this.listener = listener
    }

    interface UnitChangeListener {
        fun onUnitSelected(
            unitView: WorkUnitView.ViewEntity,
            dateTime: String
        )
    }
}
