/*
 * Shows the terms text inside BaseActivity's frame. It supplies an inflated content layout and a
 * title view as the middle view. The end view and event LiveData are both null here. On creation
 * it tints ranges of the terms string that carry a "color" annotation.
 */
package com.dalverex.dayworkapp.presentation.terms_and_condition

import android.os.Bundle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.getActiveColor
import com.dalverex.dayworkapp.core.theme.setTitleText

class TermsAndConditionsActivity : BaseActivity() {

    /**
     * Inflated once on first use; the coordinator root is passed only for layout parameters and
     * attachToRoot is false, so the view is handed to BaseActivity through getContentView rather
     * than added here.
     */
    private val contentView = lazy<View> {
        LayoutInflater.from(this).inflate(R.layout.activity_terms_and_conditions, findViewById<CoordinatorLayout>(ViewIds.coordinatorRoot), false)
    }

    private val titleView = lazy<TextView> {
        TextView(this).apply {
            setTitleText(getString(R.string.label_terms_title))
        }
    }

    /**
     * Nothing in this class assigns it, so getEndView returns null.
     */
    private var headerView: View? = null

    /**
     * Left unassigned here, so getEventLiveData returns null.
     */
    private var viewState: LiveData<Outcome>? = null

    override fun getContentView(): View = contentView.value

    override fun getMiddleView(): View = titleView.value

    override fun getEndView(): View? = headerView

    override fun getEventLiveData(): LiveData<Outcome>? = viewState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTermsColorSpans()
    }

    /**
     * Empty because this screen supplies no end view.
     */
    override fun onEndClick() {}

    // Tints the parts of the terms text marked with a "color" annotation
    private fun applyTermsColorSpans() {
        SpannableString(getText(R.string.label_terms)).apply {
            // A second getText call on the same resource gives the annotation spans; their offsets
            // match the copy being styled.
            val spanned = getText(R.string.label_terms) as SpannedString
            for (annotation in spanned.getSpans(0, spanned.length, Annotation::class.java)) {
                if (annotation.key == "color") {
                    setSpan(
                        ForegroundColorSpan(getActiveColor()),
                        spanned.getSpanStart(annotation),
                        spanned.getSpanEnd(annotation),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // The tinted copy replaces the TextView's text.
            findViewById<TextView>(ViewIds.tvTerms).text = this
        }
    }
}
