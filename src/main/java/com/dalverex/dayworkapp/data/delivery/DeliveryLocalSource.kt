/*
 * Keeps one delivery job's condition and the time of the last location update in
 * SharedPreferences, one key per field. saveJob writes each field of a DeliveryCondition, turning
 * the rider state into an Int through entityToRawRiderStateMapper. getJob reads the same keys back
 * and turns the Int into a RiderState through rawToEntityRiderStateMapper. The location time is
 * stored and read on its own, apart from the job.
 */
package com.dalverex.dayworkapp.data.delivery

import javax.inject.Inject
import android.content.SharedPreferences
import app.delivery.job.RiderEntity.RiderState
import app.network.error.ApiException2

class DeliveryLocalSource @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val rawToEntityRiderStateMapper: RawToEntityRiderStateMapper,
    private val entityToRawRiderStateMapper: EntityToRawRiderStateMapper
) {
    @Throws(
        ApiException2.UnexpectedException::class,
        ApiException2.AuthException.TokenInvalidException::class
    )
    /**
     * Rebuilds the condition that saveJob wrote and throws instead of returning when start time,
     * end time or date represented is missing. The two check times may be null.
     */
    fun getJob(): DeliveryCondition {
        try {
            val startTime = sharedPreferences.getString(PREF_KEY_DELIVERY_JOB_START_TIME, null)
            val endTime = sharedPreferences.getString(PREF_KEY_DELIVERY_JOB_END_TIME, null)
            // -1 is read when no rider state has been stored
            val riderState = rawToEntityRiderStateMapper.apply(
                sharedPreferences.getInt(PREF_KEY_DELIVERY_JOB_RIDER_STATE, -1)
            )
            val dateRepresented = sharedPreferences.getString(PREF_KEY_DELIVERY_JOB_DATE_REPRESENTED, null)
            val checkedInTime = sharedPreferences.getString(PREF_KEY_DELIVERY_JOB_CHECKED_IN_TIME, null)
            val checkedOutTime = sharedPreferences.getString(PREF_KEY_DELIVERY_JOB_CHECKED_OUT_TIME, null)

            // An Exception thrown here, or by the mapper, goes into the catch below and comes out
            // as UnexpectedException carrying its message.
            if (startTime == null || endTime == null || dateRepresented == null) throw ApiException2.AuthException.TokenInvalidException

            return DeliveryCondition(startTime, endTime, riderState, dateRepresented, checkedInTime, checkedOutTime)
        } catch (e: Exception) {
            throw ApiException2.UnexpectedException(e.message)
        }
    }

    /**
     * Gives 0 when no time has ever been saved.
     */
    fun getLastUpdateLocationTime(): Int {
        return sharedPreferences.getInt(PREF_KEY_DELIVERY_JOB_LAST_UPDATE_LOCATION_TIME, 0)
    }

    /**
     * The rider state is stored as the Int that entityToRawRiderStateMapper returns, so the two
     * mappers must map each state back and forth the same way.
     */
    fun saveJob(condition: DeliveryCondition) {
        val editor = sharedPreferences.edit()
        editor.putString(PREF_KEY_DELIVERY_JOB_START_TIME, condition.startTime)
        editor.putString(PREF_KEY_DELIVERY_JOB_END_TIME, condition.endTime)
        editor.putInt(PREF_KEY_DELIVERY_JOB_RIDER_STATE, entityToRawRiderStateMapper.apply(condition.riderState))
        editor.putString(PREF_KEY_DELIVERY_JOB_DATE_REPRESENTED, condition.dateRepresented)
        // On Android, putString with null removes the key, so a null check time clears any earlier
        // value and getJob reads null again.
        editor.putString(PREF_KEY_DELIVERY_JOB_CHECKED_IN_TIME, condition.checkedInTime)
        editor.putString(PREF_KEY_DELIVERY_JOB_CHECKED_OUT_TIME, condition.checkedOutTime)
        // apply makes the values visible to readers of these preferences at once and writes them
        // to disk in the background.
        editor.apply()
    }

    fun saveLastUpdateLocationTime(time: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(PREF_KEY_DELIVERY_JOB_LAST_UPDATE_LOCATION_TIME, time)
        editor.apply()
    }

    /**
     * Three fields must be present for getJob to return, and the two check times may be null.
     */
    data class DeliveryCondition(
        val startTime: String,
        val endTime: String,
        val riderState: RiderState,
        val dateRepresented: String,
        val checkedInTime: String?,
        val checkedOutTime: String?
    )

    /**
     * Each key is its own constant name, and renaming one leaves values saved under the old key
     * unread.
     */
    companion object {
        private const val PREF_KEY_DELIVERY_JOB_START_TIME = "PREF_KEY_DELIVERY_JOB_START_TIME"
        private const val PREF_KEY_DELIVERY_JOB_END_TIME = "PREF_KEY_DELIVERY_JOB_END_TIME"
        private const val PREF_KEY_DELIVERY_JOB_RIDER_STATE = "PREF_KEY_DELIVERY_JOB_RIDER_STATE"
        private const val PREF_KEY_DELIVERY_JOB_DATE_REPRESENTED = "PREF_KEY_DELIVERY_JOB_DATE_REPRESENTED"
        private const val PREF_KEY_DELIVERY_JOB_CHECKED_IN_TIME = "PREF_KEY_DELIVERY_JOB_CHECKED_IN_TIME"
        private const val PREF_KEY_DELIVERY_JOB_CHECKED_OUT_TIME = "PREF_KEY_DELIVERY_JOB_CHECKED_OUT_TIME"
        private const val PREF_KEY_DELIVERY_JOB_LAST_UPDATE_LOCATION_TIME =
            "PREF_KEY_DELIVERY_JOB_LAST_UPDATE_LOCATION_TIME"
    }
}
