/*
 * Shows the privacy policy from a string resource, tinting every part marked by a "color"
 * annotation in the active theme color, and gives the base activity a plain title view for its
 * middle slot. The layout and title view are built lazily on first request. The colouring runs
 * once, after super.onCreate.
 */
package com.dalverex.dayworkapp.presentation.privacy_policies

import android.os.Bundle
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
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
import com.dalverex.dayworkapp.core.theme.setTitleText as setTitleTextOrDefault

class PrivacyPoliciesActivity : BaseActivity() {

    private val rootView: View by lazy {
        // The coordinator is passed only so the root gets matching layout params; with
        // attachToRoot false it is not added there, so getContentView's caller decides where it
        // goes.
        LayoutInflater.from(this).inflate(
            R.layout.activity_privacy_policies,
            findViewById<CoordinatorLayout>(ViewIds.coordinatorRoot),
            false
        )
    }

    override fun getContentView(): View = rootView

    override fun getMiddleView(): View =
        titleView

    override fun getEndView(): View? = null

    override fun getEventLiveData(): LiveData<Outcome>? = null

    override fun onEndClick() {

    }

    private val titleView by lazy {
        TextView(this).apply {
            setTitleTextOrDefault(
                getString(R.string.label_privacy_policies_title)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyColorSpans()
    }

    /**
     * Applies [ForegroundColorSpan] to the text covered by the "color" Annotations.
     */
    private fun applyColorSpans() {
        // getText, unlike getString, keeps the Annotation spans from the resource markup, and the
        // Spanned cast below needs that markup to exist.
        val content = getText(R.string.label_privacy_policies_content)
        val styledText = SpannableString(content)
        val spanned = content as Spanned
        val spans = spanned.getSpans(0, spanned.length, Annotation::class.java)
        spans.forEach {
            if (it.key == "color") {
                // Each "color" annotation gets a span over the same range, so one on characters 10
                // to 25 colours exactly 10 to 25; other keys are ignored.
                styledText.setSpan(ForegroundColorSpan(getActiveColor()),
                    spanned.getSpanStart(it), spanned.getSpanEnd(it), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        findViewById<TextView>(ViewIds.tvPolicies).apply {
            text = styledText
        }
    }
}
