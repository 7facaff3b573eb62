/*
 * Renders one patient case row: bind copies a PatientCaseItem's colours and text into the row's
 * views, then switches on its state. That switch styles the action text and shows or hides the
 * edit icon, the rating and the HN scan markers. Clicks on the action text and the edit icon are
 * wired once in init and forward whichever item was bound last to the PatientCaseListener. Whether
 * escortCase is set decides the appointment label, the hospital id and, in the two in-progress
 * states, the HN markers. Every view is looked up with findViewById on each bind.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getOnSecondaryColor
import androidx.appcompat.content.res.AppCompatResources
import com.willy.ratingbar.BaseRatingBar
import kotlinx.android.extensions.LayoutContainer

class PatientCaseViewHolder(view: View, listener: PatientCaseListener) : BaseViewHolder<PatientCaseItem>(view), LayoutContainer {

    /**
     * Set by bind and read by both click handlers; a click before the first bind would read it
     * unset and throw UninitializedPropertyAccessException.
     */
    private lateinit var item: PatientCaseItem

    /**
     * Satisfies LayoutContainer by pointing it at the row view, so synthetic view lookups through
     * it search this row.
     */
    override val containerView: View?
        get() = itemView

    /**
     * Listeners are attached once per holder rather than once per bind. Because they read item at
     * click time, a recycled holder reports its current item, not the one it was created for.
     */
    init {
        itemView.findViewById<TextView>(ViewIds.tvJobAction).setOnClickListener {
            listener.onJobActionClick(item = item)
        }

        itemView.findViewById<ImageView>(ViewIds.imvEditPatientCase).setOnClickListener {
            listener.onEditPatientCase(item = item)
        }
    }

    /**
     * Sets every field each time, and each state branch sets the visibility of all six views that
     * the branches toggle. A recycled row therefore keeps nothing from the case it showed before.
     */
    override fun bind(item: PatientCaseItem) {
        this.item = item

        // An escort case is one with escortCase present; this flag drives hospital id and
        // HN marker visibility below.
        val isEscortCase = item.escortCase != null

        // The appointment label appears only for escort cases and is worded by isAppointment;
        // otherwise it is GONE, so the line takes no space.
        item.escortCase?.also {
            val hasAppointment = it.isAppointment
            itemView.findViewById<TextView>(ViewIds.tvPatientAppointment).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ViewIds.tvPatientAppointment).text = if (hasAppointment)
                itemView.context.getString(R.string.label_patient_has_appointment)
            else itemView.context.getString(R.string.label_patient_no_appointment)
        } ?: run {
            itemView.findViewById<TextView>(ViewIds.tvPatientAppointment).visibility = View.GONE
        }

        // The header block and the queue id share the case's background colour, while the queue
        // id, hospital id and edit icon share its text colour. SRC_IN tints the icon's opaque
        // pixels with that colour and keeps its shape.
        itemView.findViewById<LinearLayout>(ViewIds.flPatientHospitalId).setBackgroundColor(item.caseBackgroundColor)
        itemView.findViewById<TextView>(ViewIds.tvCaseQueueId).setTextColor(item.caseTextColor)
        itemView.findViewById<TextView>(ViewIds.tvPatientHospitalId).setTextColor(item.caseTextColor)
        itemView.findViewById<TextView>(ViewIds.tvCaseQueueId).setBackgroundColor(item.caseBackgroundColor)
        itemView.findViewById<ImageView>(ViewIds.imvEditPatientCase).setColorFilter(item.caseTextColor, PorterDuff.Mode.SRC_IN)
        itemView.findViewById<TextView>(ViewIds.tvCaseQueueId).text = item.patientQueueId
        // The hospital id is shown only when there is no escort case, the reverse of the
        // appointment label above.
        if (!isEscortCase) {
            itemView.findViewById<TextView>(ViewIds.tvPatientHospitalId).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ViewIds.tvPatientHospitalId).text = item.patientHospitalId
        } else {
            itemView.findViewById<TextView>(ViewIds.tvPatientHospitalId).visibility = View.GONE
        }
        itemView.findViewById<TextView>(ViewIds.tvPatientType).text = item.patientTypeLabel
        itemView.findViewById<TextView>(ViewIds.tvPatientName).text = item.patientName
        itemView.findViewById<TextView>(ViewIds.tvPickupPatientPoint).text = item.departureDepName
        itemView.findViewById<TextView>(ViewIds.tvDestinationPatientPoint).text = item.arrivalDepName
        itemView.findViewById<TextView>(ViewIds.tvStretcherType).text = item.stretcherType
        itemView.findViewById<TextView>(ViewIds.tvEquipments).text = item.equipments
        itemView.findViewById<TextView>(ViewIds.tvMessage).text = item.message
        itemView.findViewById<TextView>(ViewIds.tvCreatedByDep).text = item.createdByDepName
        // Missing readable times show a dash instead of an empty field.
        itemView.findViewById<TextView>(ViewIds.tvExpectedDepartureTime).text = item.expectedDepartureReadableTime ?: "-"
        itemView.findViewById<TextView>(ViewIds.tvExpectedArrivalTime).text = item.expectedArrivalReadableTime ?: "-"
        itemView.findViewById<TextView>(ViewIds.tvPickupPatientBed).text = item.sourceCradleNumber
        itemView.findViewById<TextView>(ViewIds.tvDestinationPatientBed).text = item.destinationCradleNumber
        // Only Cancellable shows the edit icon and only Rated shows the rating. The action text is
        // visible in the first three states and GONE in the rest.
        when (item.state) {
            PatientCaseState.Unclaimed -> {
                itemView.findViewById<TextView>(ViewIds.tvJobAction).background = AppCompatResources.getDrawable(itemView.context, R.drawable.bg_ripple_on_secondary_round4)
                itemView.findViewById<TextView>(ViewIds.tvJobAction).text = itemView.context.getString(R.string.label_claim_patient_case)
                itemView.findViewById<TextView>(ViewIds.tvJobAction).setTextColor(itemView.context.getOnSecondaryColor())
                itemView.findViewById<ImageView>(ViewIds.imvEditPatientCase).visibility = View.GONE
                itemView.findViewById<TextView>(ViewIds.tvRating).visibility = View.GONE
                itemView.findViewById<BaseRatingBar>(ViewIds.simpleRatingBar).visibility = View.GONE
                itemView.findViewById<TextView>(ViewIds.tvJobAction).visibility = View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.tvHNScanned).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(ViewIds.imvHNScanned).visibility = View.INVISIBLE
            }
            // Same label and text colour as Unclaimed; only the background drawable differs, so
            // the two states look alike apart from the button fill.
            PatientCaseState.Claimable -> {
                itemView.findViewById<TextView>(ViewIds.tvJobAction).background = AppCompatResources.getDrawable(itemView.context, R.drawable.bg_ripple_on_background_variant_round4)
                itemView.findViewById<TextView>(ViewIds.tvJobAction).text = itemView.context.getString(R.string.label_claim_patient_case)
                itemView.findViewById<TextView>(ViewIds.tvJobAction).setTextColor(itemView.context.getOnSecondaryColor())
                itemView.findViewById<ImageView>(ViewIds.imvEditPatientCase).visibility = View.GONE
                itemView.findViewById<TextView>(ViewIds.tvRating).visibility = View.GONE
                itemView.findViewById<BaseRatingBar>(ViewIds.simpleRatingBar).visibility = View.GONE
                itemView.findViewById<TextView>(ViewIds.tvJobAction).visibility = View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.tvHNScanned).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(ViewIds.imvHNScanned).visibility = View.INVISIBLE
            }
            // The action becomes a cancel label in the failed colour, and the edit icon appears.
            // This makes Cancellable the only state from which onEditPatientCase can be reached.
            PatientCaseState.Cancellable -> {
                itemView.findViewById<TextView>(ViewIds.tvJobAction).background = AppCompatResources.getDrawable(itemView.context, R.drawable.bg_ripple_on_transparent_round4)
                itemView.findViewById<TextView>(ViewIds.tvJobAction).text = itemView.context.getString(R.string.label_cancel_patient_case)
                itemView.findViewById<TextView>(ViewIds.tvJobAction).setTextColor(itemView.context.getFailedColor())
                itemView.findViewById<ImageView>(ViewIds.imvEditPatientCase).visibility = View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.tvRating).visibility = View.GONE
                itemView.findViewById<BaseRatingBar>(ViewIds.simpleRatingBar).visibility = View.GONE
                itemView.findViewById<TextView>(ViewIds.tvJobAction).visibility = View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.tvHNScanned).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(ViewIds.imvHNScanned).visibility = View.INVISIBLE
            }
            is PatientCaseState.BeingPrepared, is PatientCaseState.BeingSent -> {
                itemView.findViewById<ImageView>(ViewIds.imvEditPatientCase).visibility = View.GONE
                itemView.findViewById<TextView>(ViewIds.tvRating).visibility = View.GONE
                itemView.findViewById<BaseRatingBar>(ViewIds.simpleRatingBar).visibility = View.GONE
                itemView.findViewById<TextView>(ViewIds.tvJobAction).visibility = View.GONE
                // The HN scan marker is only shown for cases without an escort
                val hnScannedVisibility = if (isEscortCase) View.GONE else View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.tvHNScanned).visibility = hnScannedVisibility
                itemView.findViewById<ImageView>(ViewIds.imvHNScanned).visibility = hnScannedVisibility
            }
            PatientCaseState.Rated -> {
                // A null ratingPoint shows zero stars; a value of 4, for example, becomes 4.0f.
                itemView.findViewById<BaseRatingBar>(ViewIds.simpleRatingBar).rating = item.ratingPoint?.toFloat() ?: 0.0f
                itemView.findViewById<ImageView>(ViewIds.imvEditPatientCase).visibility = View.GONE
                itemView.findViewById<TextView>(ViewIds.tvRating).visibility = View.VISIBLE
                itemView.findViewById<BaseRatingBar>(ViewIds.simpleRatingBar).visibility = View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.tvJobAction).visibility = View.GONE
                itemView.findViewById<TextView>(ViewIds.tvHNScanned).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(ViewIds.imvHNScanned).visibility = View.INVISIBLE

            }
        }
    }

}
