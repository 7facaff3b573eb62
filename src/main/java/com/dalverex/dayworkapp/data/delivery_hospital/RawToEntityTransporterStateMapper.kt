/*
 * Resolves a numeric transporter status id to one of four TransporterState values; the delivery
 * job mapper uses it for the job's status id.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import javax.inject.Inject
import app.network.error.ApiException2.UnexpectedException
import app.delivery.hospital.TransporterState
import io.reactivex.functions.Function

class RawToEntityTransporterStateMapper @Inject constructor() : Function<Int, TransporterState> {
    /**
     * Ids outside the four states throw UnexpectedException, with the id in its message.
     */
    override fun apply(statusId: Int): TransporterState = when (statusId) {
        TransporterState.TransporterStateOne.id -> TransporterState.TransporterStateOne
        TransporterState.TransporterStateTwo.id -> TransporterState.TransporterStateTwo
        TransporterState.TransporterStateThree.id -> TransporterState.TransporterStateThree
        TransporterState.TransporterStateFour.id -> TransporterState.TransporterStateFour
        else -> throw UnexpectedException("Transporter status id is unknown: $statusId")
    }
}
