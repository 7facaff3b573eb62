/*
 * An RxJava Function that reads the transporter state from a job entity's transporter. It maps
 * each of the four TransporterState values to one string resource and returns that label together
 * with the state. Because it implements Function, it can be passed straight to map on a stream of
 * jobs.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.status

import javax.inject.Inject
import android.content.Context
import app.delivery.hospital.DeliveryHospitalJobEntity
import app.delivery.hospital.TransporterState
import com.dalverex.dayworkapp.R
import io.reactivex.functions.Function

/**
 * Transforms a [DeliveryHospitalJobEntity] into a [TransporterStatusInfo]: a label for the
 * transporter's state, passed along with the state.
 */
class TransporterStatusLabelMapper @Inject constructor(
    private val context: Context
) : Function<DeliveryHospitalJobEntity, TransporterStatusInfo> {

    override fun apply(entity: DeliveryHospitalJobEntity): TransporterStatusInfo {
        val state = entity.transporterEntity.transporterState
        // The when has no else, so it must cover every TransporterState; a new state will not
        // compile here until it gets a label.
        val label = when (state) {
            TransporterState.TransporterStateOne -> context.getString(R.string.label_delivery_hospital_standby)
            TransporterState.TransporterStateTwo -> context.getString(R.string.label_delivery_hospital_case_claimed)
            TransporterState.TransporterStateThree -> context.getString(R.string.label_delivery_hospital_preparing)
            TransporterState.TransporterStateFour -> context.getString(R.string.label_delivery_hospital_sending)
        }
        return TransporterStatusInfo(
            transporterStatusLabel = label,
            transporterState = state
        )
    }
}
