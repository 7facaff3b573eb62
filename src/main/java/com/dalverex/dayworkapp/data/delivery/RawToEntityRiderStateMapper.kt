/*
 * Maps a numeric rider status code to one of two RiderState values for an RxJava chain. Any other
 * code throws ApiException2.UnexpectedException, so an unrecognised value surfaces as a stream
 * error instead of a null result.
 */
package com.dalverex.dayworkapp.data.delivery

import javax.inject.Inject
import app.delivery.job.RiderEntity
import app.network.error.ApiException2
import io.reactivex.functions.Function

class RawToEntityRiderStateMapper @Inject constructor() : Function<Int, RiderEntity.RiderState> {

    override fun apply(riderStateCode: Int): RiderEntity.RiderState {
        return when (riderStateCode) {
            RiderEntity.RiderState.RiderStateOne.code -> {
                RiderEntity.RiderState.RiderStateOne
            }
            RiderEntity.RiderState.RiderStateTwo.code -> {
                RiderEntity.RiderState.RiderStateTwo
            }
            else -> throw ApiException2.UnexpectedException("User delivery status is not 0 or 1!!")
        }
    }
}
