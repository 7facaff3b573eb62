/*
 * Renders the edit summary header and the description below it. The header is a localized sentence
 * whose annotated placeholder is replaced by the percentage and colored by threshold. The string
 * resource is read twice: once with spans to find the placeholder, once as text to edit.
 */
package com.dalverex.dayworkapp.presentation.resume.conclusion.edit

import android.text.Annotation
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getSuccessColor
import com.dalverex.dayworkapp.core.theme.getWarningColor
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_resume_c_header_edit.*

class HeaderEditViewHolder(view: View) : BaseViewHolder<CHeaderEditViewEntity>(view), LayoutContainer {
    override val containerView: View? get() = itemView

    override fun bind(item: CHeaderEditViewEntity) {
        val percentageText = "${item.percentage}%"
        // 50 or below uses the failed color, 51 to 80 the warning color, and anything above 80 the
        // success color. For example, 65 picks the warning color.
        val percentageColor = when {
            item.percentage <= 50 -> itemView.context.getFailedColor()
            item.percentage <= 80 -> itemView.context.getWarningColor()
            else -> itemView.context.getSuccessColor()
        }
        // getText keeps the Annotation spans from the string resource, which getString drops. Only
        // this copy can locate the placeholder.
        val annotatedString = itemView.context.getText(R.string.label_your_resume_is_xx_completed) as Spanned
        val editInputMessage = itemView.context.getString(R.string.label_your_resume_is_xx_completed)
        val formattedText = SpannableStringBuilder(editInputMessage)
        for (annotation in annotatedString.getSpans(0, formattedText.length, Annotation::class.java)) {
            // Only an annotation with key "key" and value "percent" is replaced. If the resource
            // has no such annotation, the sentence is shown unchanged and uncolored.
            if (annotation.key == "key" && annotation.value == "percent") {
                formattedText.replace(
                    annotatedString.getSpanStart(annotation),
                    annotatedString.getSpanEnd(annotation),
                    percentageText
                )
                // Colors exactly the inserted text, from the annotation start for the length of
                // percentageText. For example, that is 4 characters for "100%" and 2 for "0%".
                formattedText.setSpan(
                    ForegroundColorSpan(percentageColor),
                    annotatedString.getSpanStart(annotation),
                    annotatedString.getSpanStart(annotation) + percentageText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        tvHeader.text = formattedText

        tvDescription.text = item.description
    }
}
