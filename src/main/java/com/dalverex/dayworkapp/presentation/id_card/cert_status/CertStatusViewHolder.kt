/*
 * Shows a certificate's review state in a status row. bind picks one of three show methods by the
 * type of the state. Each method rewrites the same views: the message text, the status text, the
 * tint of a GradientDrawable background and the status icon, using that state's string, color and
 * drawable. RecyclerView reuses holders, so each method sets the message view's visibility itself
 * instead of relying on its earlier value. A tap anywhere on the row reports the holder's adapter
 * position to the optional listener.
 */
package com.dalverex.dayworkapp.presentation.id_card.cert_status

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import app.resources.ViewIds
import app.certificate.RejectedState
import app.certificate.VerifyingState
import app.certificate.ApprovedState

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getFailedColorVariant
import com.dalverex.dayworkapp.core.theme.getSuccessColor
import com.dalverex.dayworkapp.core.theme.getSuccessColorVariant
import com.dalverex.dayworkapp.core.theme.getWarningColor
import com.dalverex.dayworkapp.core.theme.getWarningColorVariant

import kotlinx.android.extensions.LayoutContainer

/**
 * With a null listener the row's click handler still runs but reports nothing.
 */
class CertStatusViewHolder(view: View, listener: OnItemClickListener?) :
    BaseViewHolder<IDCardCertStatusViewEntity>(view), LayoutContainer {

    /**
     * Aliases itemView so that containerView can expose the root for LayoutContainer; the views
     * below are still looked up with findViewById.
     */
    private val itemRootView: View = itemView

    init {
        itemRootView.setOnClickListener {
            // adapterPosition is read when the tap happens, so it reflects moves after creation.
            // It is RecyclerView.NO_POSITION (-1) if the holder has no position at that moment.
            listener?.onItemClick(adapterPosition)
        }
    }

    override val containerView: View
        get() = itemRootView

    override fun bind(item: IDCardCertStatusViewEntity) {
        // A state of any other type matches none of the branches, so the row keeps whatever the
        // previous bind drew.
        val state = item.certState
        // The branches test the state types in this fixed order: ApprovedState means approved,
        // VerifyingState means pending, RejectedState means rejected.
        if (state is ApprovedState) {
            // Approved state
            showApprovedState()
        } else if (state is VerifyingState) {
            // Pending state
            showPendingState()
        } else if (state is RejectedState) {
            // Rejected state
            showRejectedState(state.query)
        }
    }

    /**
     * The background is tinted only when it is a GradientDrawable. Any other drawable makes the
     * as? cast null and leaves its fill unchanged, and the approved and rejected methods behave
     * the same way.
     */
    private fun showPendingState() {
        // Setting VISIBLE matters because an earlier approved bind on this reused view may have
        // hidden the message.
        itemView.findViewById<TextView>(ViewIds.tvMessage).apply {
            text = itemView.context.getString(R.string.label_please_wait_for_review_within_24_hours)
            visibility = View.VISIBLE
        }.also {
            it.setTextColor(getWarningColor(itemView.context))
        }

        itemView.findViewById<TextView>(ViewIds.tvStatus).apply {
            setTextColor(getWarningColor(itemView.context))
            text = itemView.context.getString(R.string.label_certificate_verifying)
        }

        (itemView.findViewById<ConstraintLayout>(ViewIds.clCertBackground).background as? GradientDrawable)?.setColor(
            itemView.context.getWarningColorVariant()
        )

        itemView.findViewById<ImageView>(ViewIds.imvStatusIcon).apply {
            setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.ic_new_warning_vector
                )
            )
        }
    }

    private fun showApprovedState() {
        itemView.findViewById<TextView>(ViewIds.tvMessage).apply {
            // GONE, unlike INVISIBLE, removes the message from the layout so that it takes up no
            // space.
            visibility = View.GONE
        }

        itemView.findViewById<TextView>(ViewIds.tvStatus).apply {
            setTextColor(getSuccessColor(itemView.context))
            text = itemView.context.getString(R.string.label_certificate_approved)
        }

        (itemView.findViewById<ConstraintLayout>(ViewIds.clCertBackground).background as? GradientDrawable)?.setColor(
            itemView.context.getSuccessColorVariant()
        )

        itemView.findViewById<ImageView>(ViewIds.imvStatusIcon).apply {
            setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.ic_new_success_vector
                )
            )
        }
    }

    private fun showRejectedState(message: String?) {
        itemView.findViewById<TextView>(ViewIds.tvMessage).apply {
            // message is the rejected state's query; a null query shows as an empty but still
            // visible message.
            text = message.orEmpty()
            visibility = View.VISIBLE
        }.also {
            it.setTextColor(getFailedColor(itemView.context))
        }

        itemView.findViewById<TextView>(ViewIds.tvStatus).apply {
            setTextColor(getFailedColor(itemView.context))
            text = itemView.context.getString(R.string.label_certificate_rejected)
        }

        (itemView.findViewById<ConstraintLayout>(ViewIds.clCertBackground).background as? GradientDrawable)?.setColor(
            itemView.context.getFailedColorVariant()
        )

        itemView.findViewById<ImageView>(ViewIds.imvStatusIcon).apply {
            setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.ic_new_failed_vector
                )
            )
        }
    }
}
