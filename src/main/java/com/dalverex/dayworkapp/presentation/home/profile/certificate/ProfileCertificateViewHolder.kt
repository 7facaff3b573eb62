/*
 * Binds one ProfileCertificateViewEntity to a certificate row. The name, description and icon are
 * filled in, then the status area is switched by review state. Verifying, Rejected and NoRecord
 * show the status box with a colored background, a 16dp icon and bold colored text, and hide the
 * success label. Approved does the reverse. The edit icon's click handler is attached once per
 * holder and reads whichever item was bound last.
 */
package com.dalverex.dayworkapp.presentation.home.profile.certificate

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.bold
import androidx.core.text.color

import com.bumptech.glide.Glide
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getWarningColor
import com.dalverex.dayworkapp.core.theme.setVectorImage
import com.dalverex.dayworkapp.presentation.home.profile.certificate.ProfileCertificateAdapter.ProfileCertificateListener
import com.dalverex.dayworkapp.presentation.home.profile.certificate.ProfileCertificateViewEntity.CertificateType
import com.dalverex.dayworkapp.presentation.home.profile.certificate.ProfileCertificateViewEntity.ProfileCertState

import kotlinx.android.extensions.LayoutContainer

internal class ProfileCertificateViewHolder(
    view: View,
    listener: ProfileCertificateListener?
) :
    BaseViewHolder<ProfileCertificateViewEntity>(view), LayoutContainer {

    /**
     * Returns itemView so LayoutContainer view lookups stay scoped to this row.
     */
    override val containerView: View
        get() = itemView

    /**
     * Replaced on every bind. The click handler reads it at tap time, so bind must run before the
     * edit icon is tapped, or the lateinit read throws.
     */
    private lateinit var item: ProfileCertificateViewEntity

    init {
        // Registered once at creation rather than on each bind. Because it reads item when
        // clicked, a recycled holder reports the key and payload of its current row. A null
        // listener makes taps do nothing.
        itemView.findViewById<ImageView>(R.id.imvEditCertificate).setOnClickListener {
            listener?.onCertificateAction(item.key, item.optional)
        }
    }

    override fun bind(item: ProfileCertificateViewEntity) {
        // Assigned first so the click handler already sees this row's key and payload.
        this.item = item
        itemView.findViewById<TextView>(R.id.tvCertificateName).text = item.certName
        itemView.findViewById<TextView>(R.id.tvCertificateDescription).text = item.certDescription

        // let only scopes the value. The Int is not nullable, so Glide always loads it, as a
        // resource id, into the icon view.
        item.certIconDrawableId.let {
            Glide.with(itemView.context)
                .load(it)
                .into(itemView.findViewById<ImageView>(R.id.imvCertificateIcon))
        }

        // Every branch sets the visibility of both status views explicitly. This matters because
        // holders are recycled: a row that was Approved before would otherwise keep its status box
        // hidden.
        when (item.profileCertState) {
            ProfileCertState.Verifying -> {
                itemView.findViewById<ViewGroup>(R.id.clCertStatus).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvCertificateSuccessStatus).visibility = View.GONE

                // Verifying uses the warning background, icon and color. The other non-approved
                // states use the failed set.
                itemView.findViewById<ViewGroup>(R.id.clCertStatus).background = AppCompatResources.getDrawable(itemView.context, R.drawable.bg_warning_variant_round4)
                itemView.findViewById<ImageView>(R.id.imvCertStatus).setVectorImage(R.drawable.ic_new_warning_vector, itemView.context.getDpPixelSize(DpValue.Dp16))
                // The label is wrapped in a color span and, inside it, a bold span. SpannedString
                // makes an immutable copy for the TextView.
                itemView.findViewById<TextView>(R.id.tvCertificateStatus).text =
                    SpannedString(
                        SpannableStringBuilder()
                            .color(itemView.context.getWarningColor()) {
                                bold {
                                    append(itemView.context.getString(R.string.label_profile_certificate_pending))
                                }
                            }
                    )
            };
            ProfileCertState.Rejected -> {
                itemView.findViewById<ViewGroup>(R.id.clCertStatus).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvCertificateSuccessStatus).visibility = View.GONE

                itemView.findViewById<ViewGroup>(R.id.clCertStatus).background = AppCompatResources.getDrawable(itemView.context, R.drawable.bg_failed_variant_round4)
                itemView.findViewById<ImageView>(R.id.imvCertStatus).setVectorImage(R.drawable.ic_new_failed_vector, itemView.context.getDpPixelSize(DpValue.Dp16))
                itemView.findViewById<TextView>(R.id.tvCertificateStatus).text =
                    SpannedString(
                        SpannableStringBuilder()
                            .color(itemView.context.getFailedColor()) {
                                bold {
                                    append(itemView.context.getString(R.string.label_certificate_rejected))
                                }
                            }
                    )
            }
            // NoRecord shares the Rejected styling, and only its text differs.
            ProfileCertState.NoRecord -> {
                itemView.findViewById<ViewGroup>(R.id.clCertStatus).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvCertificateSuccessStatus).visibility = View.GONE

                itemView.findViewById<ViewGroup>(R.id.clCertStatus).background = AppCompatResources.getDrawable(itemView.context, R.drawable.bg_failed_variant_round4)
                itemView.findViewById<ImageView>(R.id.imvCertStatus).setVectorImage(R.drawable.ic_new_failed_vector, itemView.context.getDpPixelSize(DpValue.Dp16))
                itemView.findViewById<TextView>(R.id.tvCertificateStatus).text =
                    SpannedString(
                        SpannableStringBuilder()
                            .color(itemView.context.getFailedColor()) {
                                bold {
                                    append(itemView.context.getString(R.string.label_not_available))
                                }
                                // Only ID_CARD gets the extra note. It is appended after a comma,
                                // inside the color span but outside bold, giving "<not available>,
                                // <unable to work>". BOOK_BANK shows the bold label alone.
                                if(item.key == CertificateType.ID_CARD) {
                                    append(", ${itemView.context.getString(R.string.label_your_are_unable_to_work)}")
                                }
                            }
                    )
            };
            // The status text, icon and background keep whatever an earlier bind set. They stay
            // hidden until a non-approved state shows the box again and overwrites them.
            ProfileCertState.Approved -> {
                itemView.findViewById<ViewGroup>(R.id.clCertStatus).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvCertificateSuccessStatus).visibility = View.VISIBLE
            }
        }
    }
}
