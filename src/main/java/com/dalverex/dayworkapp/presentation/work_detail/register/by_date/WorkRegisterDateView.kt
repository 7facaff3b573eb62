/*
 * Custom LinearLayout that shows a work date as one text line with an optional decoration view, in
 * one of four visual styles. Construction inflates its own layout, reads an integer style code
 * from the WorkRegisterDateView styleable, then applies that style and the current date text.
 * Callers can change either one later through setStyle and setDateValue. Colours for every style
 * except FULL come from the theme helpers getSurfaceColor and getActiveColor.
 */
package com.dalverex.dayworkapp.presentation.work_detail.register.by_date

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dalverex.dayworkapp.R.styleable as Styleables
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.getActiveColor
import com.dalverex.dayworkapp.core.theme.getSurfaceColor
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView

class WorkRegisterDateView constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * code is matched against the styleable attribute value when the view is built.
     */
    enum class DateStyle(val code: Int) {
        FULL(0),
        SIMPLIFIED(1),
        SMART_SIMPLIFIED(2),
        FOR_CONFIRM(3)
    }

    private var dateStyle = DateStyle.FULL
    /**
     * Resolved on first access, so these lookups only find their views once the layout has been
     * inflated into this view.
     */
    private val tvWorkDate by lazy {
        findViewById<TextView>(R.id.tvWorkDate)
    }
    private val vDecoration by lazy {
        findViewById<View>(R.id.vDecoration)
    }

    /**
     * getDimension returns pixels, which is why setStyle passes COMPLEX_UNIT_PX.
     */
    private val normalTextSize by lazy {
        resources.getDimension(R.dimen.text_size_12dp)
    }
    private val bigTextSize by lazy {
        resources.getDimension(R.dimen.text_size_16dp)
    }
    /**
     * setDateValue keeps this field and the TextView in step.
     */
    private var dateValue = "9 April 1997"

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Attaches the inflated children to this view before setStyle first touches tvWorkDate and
        // vDecoration.
        LayoutInflater.from(context).inflate(R.layout.layout_work_register_date, this, true)
        setBackgroundColor(context.getSurfaceColor())
        attrs?.also {
            val typedArray = context.theme.obtainStyledAttributes(
                it,
                Styleables.WorkRegisterDateView,
                0,
                0
            )
            try {
                // Reads the first attribute in the styleable. Codes 0, 1 and 2 select FULL,
                // SIMPLIFIED and SMART_SIMPLIFIED, and any other value falls back to FULL.
                val dateTypeKey = typedArray.getInteger(
                    0,
                    WorkUnitView.UnitStyle.UNIT_STYLE_FULL.code
                )
                dateStyle = when (dateTypeKey) {
                    DateStyle.FULL.code -> DateStyle.FULL
                    DateStyle.SIMPLIFIED.code -> DateStyle.SIMPLIFIED
                    DateStyle.SMART_SIMPLIFIED.code -> DateStyle.SMART_SIMPLIFIED
                    else -> DateStyle.FULL
                }
            } finally {
                // Recycled in finally, so the TypedArray is returned even if reading it throws.
                typedArray.recycle()
            }
        }
        // Sets match-parent width and wrap-content height; a parent that adds this view with its
        // own params replaces these.
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setStyle(dateStyle)
        setDateValue(dateValue)
    }

    fun setDateValue(date: String) {
        this.dateValue = date
        tvWorkDate.text = dateValue
    }

    fun setStyle(registerDateStyle: DateStyle) {
        this.dateStyle = registerDateStyle
        // Each branch sets the background, text colour, text size and decoration visibility; only
        // FOR_CONFIRM also changes the typeface, to bold.
        when (registerDateStyle) {
            DateStyle.FULL -> {
                setBackgroundColor(Color.BLACK)
                tvWorkDate.setTextColor(Color.WHITE)
                tvWorkDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
                vDecoration.visibility = View.GONE
            }
            DateStyle.SIMPLIFIED -> {
                setBackgroundColor(context.getSurfaceColor())
                tvWorkDate.setTextColor(context.getActiveColor())
                tvWorkDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
                vDecoration.visibility = View.VISIBLE
            }
            DateStyle.SMART_SIMPLIFIED -> {
                setBackgroundColor(context.getSurfaceColor())
                tvWorkDate.setTextColor(context.getActiveColor())
                tvWorkDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, bigTextSize)
                vDecoration.visibility = View.GONE
            }
            DateStyle.FOR_CONFIRM -> {
                setBackgroundColor(context.getSurfaceColor())
                tvWorkDate.setTextColor(context.getActiveColor())
                tvWorkDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
                tvWorkDate.setTypeface(null, Typeface.BOLD)
                vDecoration.visibility = View.GONE
            }
        }
    }

}
