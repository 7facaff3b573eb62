package com.dalverex.dayworkapp.presentation.delivery

import javax.inject.Inject
import android.content.Context
import app.delivery.job.DeliveryJobEntity
import app.delivery.job.RiderEntity.RiderState
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.delivery.rider.RiderViewEntity
import io.reactivex.functions.Function

/**
 * Transforms a [DeliveryJobEntity] into a [RiderViewEntity].
 * - Derives a label based on rider state.
 * - Passes the rider state along with the label.
 */
class DeliveryStateLabelMapper @Inject constructor(
    private val context: Context
) : Function<DeliveryJobEntity, RiderViewEntity> {

    override fun apply(entity: DeliveryJobEntity): RiderViewEntity {
        val state = entity.riderEntity.riderState
        // Exhaustive over RiderState with no else branch, so a new rider state fails compilation
        // until it gets a label.
        val label = when (state) {
            // Labels are resolved through the given Context, so they follow that context's locale
            // at mapping time.
            RiderState.RiderStateOne -> context.getString(R.string.label_delivery_state_standby)
            RiderState.RiderStateTwo -> context.getString(R.string.label_delivery_state_riding)
        }
        return RiderViewEntity(
            riderStatusLabel = label,
            riderState = state
        )
    }
}
