/*
 * Renders one resume-progress row from a ResumeProgressViewEntity. bind shows the work buttons or
 * the edit icon depending on the mode, moves a guideline to the clamped percent and colours the
 * bar by threshold. It then builds a header in which the annotated percent placeholder is replaced
 * by the coloured number. The two bar drawables and the ConstraintSet belong to the holder and are
 * reused on every bind, with the colour reset each time. Click handlers are set once in init: the
 * edit controls open ResumeActivity, and the other two buttons call the optional listener.
 */
package com.dalverex.dayworkapp.presentation.home.resumeprogress

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getSuccessColor
import com.dalverex.dayworkapp.core.theme.getWarningColor
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_profile_resume_progress_item.*

class ResumeProgressViewHolder(
    view: View,
    listener: ResumeProgressAdapter.ResumeProgressListener?
) : BaseViewHolder<ResumeProgressViewEntity>(view), LayoutContainer {

    override val containerView: View
        get()= itemView

    override fun bind(item: ResumeProgressViewEntity) {
        when(item.mode) {
            ResumeProgressViewEntity.ProgressMode.WorkBoardMode -> {
                clWorkButton.isVisible = true
                imvEditResume.isVisible = false
            }
            ResumeProgressViewEntity.ProgressMode.ProfileMode -> {
                clWorkButton.isVisible = false
                imvEditResume.isVisible = true
            }
        }

        with(containerView){
            tvDescription.text = item.description

            // The label keeps the raw value, so 150 still reads "150%" even though the bar below
            // is clamped.
            val progressText = "${item.percent}%"
            // Converts the percent to a 0..1 fraction, e.g. 65 gives 0.65, -10 gives 0 and 150
            // gives 1.
            val numberProgress = (item.percent / 100f).coerceAtLeast(0f).coerceAtMost(1f)
            // Cloning first copies clProgress's current constraints, so applyTo changes only the
            // guideline percent.
            constraintSet.run {
                clone(clProgress)
                setGuidelinePercent(R.id.progress, numberProgress)
                applyTo(clProgress)
            }

            // Picks the bar shape and colour and returns that colour for the header, e.g. 30%
            // gives the failed colour, 65% the warning colour and 95% the success colour with the
            // fully rounded shape.
            val spanColor = when {
                numberProgress <= .5 -> {
                    progress.setBackground(notFullProgressShape)
                    // The same drawable serves both the failed and warning cases, so its paint
                    // colour is set again on each bind.
                    notFullProgressShape.paint.color = itemView.context.getFailedColor()
                    notFullProgressShape.paint.color
                }
                numberProgress <= .8 -> {
                    progress.setBackground(notFullProgressShape)
                    notFullProgressShape.paint.color = itemView.context.getWarningColor()
                    notFullProgressShape.paint.color
                }
                else -> {
                    progress.setBackground(fullProgressShape)
                    fullProgressShape.paint.color = itemView.context.getSuccessColor()
                    fullProgressShape.paint.color
                }
            }

            // getText keeps the string resource's Annotation spans, which mark where the percent
            // goes; getString below gives the same characters as plain text for the editable copy.
            val text: Spanned =
                (itemView.context.getText(R.string.label_your_resume_is_xx_completed)
                        as Spanned)
            val valueStr = itemView.context.getString(R.string.label_your_resume_is_xx_completed)
            val spannable = SpannableStringBuilder(valueStr)
            // Only an annotation with key "key" and value "percent" is replaced, using offsets
            // read from the annotated text.
            text.getSpans(0, spannable.length, Annotation::class.java).forEach {
                if (it.key == "key" && it.value == "percent") {
                    spannable.replace(
                        text.getSpanStart(it),
                        text.getSpanEnd(it),
                        progressText
                    )
                    // The colour span covers exactly the inserted text, e.g. "65%" colours three
                    // characters starting at the placeholder's start.
                    spannable.setSpan(
                        ForegroundColorSpan(spanColor),
                        text.getSpanStart(it),
                        text.getSpanStart(it) + progressText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            tvProgressHeader.text = spannable
        }
    }

    // Lazy, so the context is read only when a bar shape is first built; the 8dp value is
    // converted to pixels.
    private val cornerRadius by lazy {
        itemView.context.getDpPixelSize(DpValue.Dp8).toFloat()
    }

    // Rounded on the left side only
    private val notFullProgressShape by lazy {
        ShapeDrawable(RoundRectShape(
            floatArrayOf(
                cornerRadius,cornerRadius, 0f,0f,0f,0f,cornerRadius,cornerRadius
            ), null,null))
    }

    // Used above the warning range, so a full bar is rounded at both ends.
    private val fullProgressShape by lazy {
        ShapeDrawable(RoundRectShape(
            floatArrayOf(
                cornerRadius,cornerRadius, cornerRadius,cornerRadius,
                cornerRadius,cornerRadius,cornerRadius,cornerRadius
            ), null,null))
    }

    init {
        // Both edit controls open ResumeActivity in Edit mode on EleventhPage directly, without
        // the listener.
        imvEditResume.setOnClickListener {
            ResumeActivity.start(
                itemView.context,
                ResumeActivity.Companion.Mode.Edit,
                ResumeActivity.Page.EleventhPage
            )
        }
        btnEditResume.setOnClickListener {
            ResumeActivity.start(
                itemView.context,
                ResumeActivity.Companion.Mode.Edit,
                ResumeActivity.Page.EleventhPage
            )
        }
        // With a null listener these two buttons do nothing.
        btnEditLater.setOnClickListener {
            listener?.onEditLaterClicked()
        }
        btnResumePreview.setOnClickListener {
            listener?.onPreviewClicked()
        }
    }

    // One ConstraintSet is reused by every bind; the init block above does not read it, so it is
    // ready before bind runs.
    private val constraintSet = ConstraintSet()

}
