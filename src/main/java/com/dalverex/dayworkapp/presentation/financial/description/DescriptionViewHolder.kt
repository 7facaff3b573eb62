/*
 * Builds the financial description text from a string resource. The resource marks parts of the
 * text with annotation tags, and the code styles each tagged part by its key. A header part is
 * made larger and bold, an underline part is underlined, and a tax part becomes a tappable link
 * that opens a document in a viewer app. The styled text is then shown in a TextView set up to
 * pass taps to those links.
 */
package com.dalverex.dayworkapp.presentation.financial.description

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.core.content.ContextCompat
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.theme.getSecondaryColor
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_financial_description.*

class DescriptionViewHolder(view: View) : BaseViewHolder<DescriptionLayout>(view), LayoutContainer {
    // The synthetic view lookups such as tvDescription resolve against this root view.
    override val containerView: View
        get() = itemView

    // The item is a singleton with no data, so every bind rebuilds the same text.
    override fun bind(item: DescriptionLayout) {

        // getText keeps the annotation spans from the resource; a plain String would drop them and
        // leave nothing to style.
        val text = itemView.context.getText(R.string.label_financial_description)
        val string = SpannableString(text)

        // Keys not matched below are ignored and their text stays unstyled.
        for (annotation in string.getSpans(0, text.length, Annotation::class.java)) {
            val start = string.getSpanStart(annotation)
            val end = string.getSpanEnd(annotation)

            when (annotation.key) {
                "header" -> {
                    // 72px is used when there is no context to resolve the dimension
                    val size = itemView.context?.let { it.resources.getDimensionPixelSize(R.dimen.text_size_20dp) } ?: 72
                    string.setSpan(AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    string.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                "underline" -> string.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                "tax" -> {
                    // A tap on this range starts an ACTION_VIEW intent for the fixed document
                    // address; the system picks the app that opens it.
                    string.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.rd.go.th/fileadmin/download/insight_pasi/wht_3_53_030260.pdf"))
                            ContextCompat.startActivity(itemView.context, link, null)
                        }

                        // super is not called, so the default link look is not applied; only the
                        // secondary colour is set here.
                        override fun updateDrawState(ds: TextPaint) {
                            itemView.context?.let { ds.color = it.getSecondaryColor() }
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // Because updateDrawState skips the default styling, this span is what
                    // underlines the link.
                    string.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        tvDescription.text = string
        // Without LinkMovementMethod, taps never reach the ClickableSpan.
        tvDescription.movementMethod = LinkMovementMethod.getInstance()
        // Hides the highlight block that would otherwise cover the link while it is pressed.
        tvDescription.highlightColor = Color.TRANSPARENT
    }
}
