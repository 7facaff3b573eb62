/*
 * Converts a rider state back to its integer code, so entities can be sent in their raw numeric
 * form.
 */
package com.dalverex.dayworkapp.data.delivery

import javax.inject.Inject
import app.delivery.job.RiderEntity
import io.reactivex.functions.Function

class EntityToRawRiderStateMapper @Inject constructor() : Function<RiderEntity.RiderState, Int> {

    override fun apply(entity: RiderEntity.RiderState): Int {
        // The when has no else branch, so a new rider state will not compile here until it is
        // given a code.
        return when (entity) {
            RiderEntity.RiderState.RiderStateOne -> RiderEntity.RiderState.RiderStateOne.code
            RiderEntity.RiderState.RiderStateTwo -> RiderEntity.RiderState.RiderStateTwo.code
        }
    }

}
