/*
 * One OT request tied to a work, a work unit and a user work, with its state and optional times,
 * photo and reasons.
 */
package com.dalverex.dayworkapp.domain.work

data class OTEntity(
    val otId: Int,
    val workId: Int,
    val workUnitId: Int,
    val userWorkId: Int,
    val otState: OTState,
    val startDateTime: String? = null,
    val endDateTime: String? = null,
    val requestDateTime: String? = null,
    val photoAttachedUri: String? = null,
    val otRequestReason: String? = null,
    val otRejectedReason: String? = null,

    ) {
    companion object Factory {
        /**
         * Builds a new request in RequestedState with otId -1 and every optional field null, so
         * callers pass only the three linking ids.
         */
        fun create(
            workId: Int,
            workUnitId: Int,
            userWorkId: Int
        ) =
            OTEntity(
                otId = -1,
                workId = workId,
                workUnitId = workUnitId,
                userWorkId = userWorkId,
                otState = OTState.RequestedState,
            )
    }
}
