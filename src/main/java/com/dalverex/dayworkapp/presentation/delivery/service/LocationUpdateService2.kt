/*
 * Uploads the device's location to the Firebase Realtime Database as a queued background job, only
 * while the current delivery job allows it. onHandleWork runs the job through a predicate checking
 * its date, check-in state, working hours and the minimum gap since the last upload, then fetches
 * a location and writes it under the signed-in user's id. The chain blocks the worker thread;
 * errors are logged and swallowed.
 */
package com.dalverex.dayworkapp.presentation.delivery.service

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.app.JobIntentService
import app.delivery.job.CurrentDeliveryJobUseCase
import app.delivery.job.LastUpdateLocationTimeUseCase
import app.delivery.job.LastUpdateTimeSetter
import app.delivery.job.RiderEntity
import app.location.GetLocationUseCase
import app.location.LocationState
import app.network.error.ApiException2
import app.timezone.TimeZoneConfig
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.delivery.DeliveryLocalSource.DeliveryCondition
import dagger.android.AndroidInjection
import io.reactivex.functions.Predicate
import io.reactivex.MaybeTransformer
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

class LocationUpdateService2 : JobIntentService() {

    @Inject
    lateinit var getCurrentDeliveryJobUseCase: CurrentDeliveryJobUseCase
    @Inject
    lateinit var getLastUpdateLocationTimeUseCase: LastUpdateLocationTimeUseCase
    @Inject
    lateinit var setLastUpdateLocationTimeUseCase: LastUpdateTimeSetter
    @Inject
    lateinit var locationProviderUseCase: GetLocationUseCase
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var zoneIdProvider: TimeZoneConfig

    /**
     * Injection precedes super.onCreate so the lateinit fields are set before any work arrives.
     */
    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    /**
     * blockingGet holds the worker thread until the upload succeeds, fails or is skipped. A
     * rejected job ends the chain empty without requesting a location, and onErrorComplete ends
     * errors the same way.
     */
    override fun onHandleWork(intent: Intent) {
        getCurrentDeliveryJobUseCase()
            .filter(createJobCondition())
            .flatMap { locationProviderUseCase().toMaybe() }
            .compose(createLocationUploader())
            .subscribeOn(Schedulers.io())
            .doOnSuccess(LogSuccessConsumer)
            .doOnError(LogErrorConsumer)
            .onErrorComplete()
            .blockingGet()
    }

    @Suppress("ComplexCondition")
    private fun createJobCondition() = Predicate<DeliveryCondition> { job ->
        Instant.now().atZone(ZoneId.of(zoneIdProvider.getTimeZoneId())).let { currentTimestamp ->
            currentTimestamp.toLocalDate().run {
                // This is the next local midnight in the configured zone, in epoch seconds;
                // dateRepresented must parse to exactly that instant. Example: at 10:00 on the 5th
                // in a +07:00 zone, it is 17:00Z on the 5th.
                atStartOfDay(currentTimestamp.zone).run {
                    plusDays(1L).withZoneSameInstant(ZoneOffset.UTC)
                }.toEpochSecond()
            }.let { nextDayInMilli ->
                if (Instant.parse(job.dateRepresented).epochSecond == nextDayInMilli) {
                    Timber.d("Today's delivery job found. ✓")
                } else {
                    Timber.w("Today's delivery job not found!")
                    return@Predicate false
                }
            }
        }
        // Needs a check-in time and no check-out time; only presence is tested.
        if (job.checkedInTime != null) {
            Timber.d("Rider has already checked in. ✓")
        } else {
            Timber.w("Rider hasn't checked-in yet!")
            return@Predicate false
        }
        if (job.checkedOutTime == null) {
            Timber.d("Rider not checked out yet. ✓")
        } else {
            Timber.w("Rider has already checked-out!")
            return@Predicate false
        }
        // Only the hour and minute of startTime and endTime, in the configured zone, are kept and
        // put on today's date.
        job.startTime.run {
            Instant.parse(this)
                .atZone(ZoneId.of(zoneIdProvider.getTimeZoneId()))
                .toLocalTime()
                .run { hour to minute }
        }
            .let { (hour, minute) ->
                job.endTime.run {
                    Instant.parse(this)
                        .atZone(ZoneId.of(zoneIdProvider.getTimeZoneId()))
                        .toLocalTime()
                        .run { this.hour to this.minute }
                }.let { (endHour, endMinute) ->
                    val current = LocalDateTime.now(ZoneId.of(zoneIdProvider.getTimeZoneId()))
                    // The start is one hour before the job's start hour and minute, which are
                    // read in the configured zone.
                    val workingPeriodStart = LocalDateTime
                        .of(current.toLocalDate(), LocalTime.of(hour, minute))
                        .minusHours(1L)
                    // Both bounds are exclusive: a 09:30–17:00 job passes only strictly between
                    // 08:30 and 17:00.
                    val workingPeriodEnd = LocalDateTime
                        .of(current.toLocalDate(), LocalTime.of(endHour, endMinute))
                    if (current.isAfter(workingPeriodStart) && current.isBefore(workingPeriodEnd)) {
                        Timber.d("During working hours. ✓")
                    } else {
                        return@Predicate false
                            .also {
                                Timber.w("Not in working period time! ($workingPeriodStart-$workingPeriodEnd)!")
                            }
                    }
                }
            }
        // The lock groups reading, comparing and saving the last upload time against code locking
        // the same object. Saving happens before the upload, so a failed upload still waits the
        // full gap.
        synchronized(sharedPreferences) {
            val lastUpdateTimeInSeconds = getLastUpdateLocationTimeUseCase().blockingGet()
            val currentTimeInSeconds = Instant.now().epochSecond.toInt()
            val timeGap = job.riderState
                .run {
                    when (this) {
                        // Least gap: 180 seconds for RiderStateOne, 900 for RiderStateTwo.
                        RiderEntity.RiderState.RiderStateOne -> 60 * 3
                        RiderEntity.RiderState.RiderStateTwo -> 60 * 15
                    }.let { leastUpdateGapSeconds ->
                        val realTimeGap = currentTimeInSeconds - lastUpdateTimeInSeconds
                        // Example: last upload at 1000, now 1200, gives a gap of 200; since 200 ≥
                        // 180, RiderStateOne saves 1200 and passes, while RiderStateTwo rejects.
                        if (realTimeGap >= leastUpdateGapSeconds) {
                            // A non-null result is taken as an error and rejects the job.
                            setLastUpdateLocationTimeUseCase
                                .updateLastLocationTime(currentTimeInSeconds)
                                .blockingGet()
                                ?.let { error ->
                                    Timber.e("Failed to update last update location time: $error")
                                    return@Predicate false
                                }
                        } else {
                            return@Predicate false
                                .also {
                                    Timber.w("Least gap time not satisfied! ($realTimeGap seconds on ${this::class.simpleName})")
                                }
                        }
                        realTimeGap
                    }
                }
            Timber.d("Least gap time satisfied ($timeGap seconds on ${job.riderState::class.simpleName}). ✓")
        }
        return@Predicate true
    }

    /**
     * Only LocationSuccess with a signed-in user leads to a write; otherwise the Single fails, and
     * onHandleWork logs it.
     */
    private fun createLocationUploader() = MaybeTransformer<LocationState, Boolean> {
        it.flatMapSingleElement { result ->
            if (result is LocationState.LocationSuccess) {
                val userId = FirebaseAuth.getInstance().currentUser?.uid
                // One millisecond instant gives the path key and the readable time, which uses the
                // device's default zone, not the configured one.
                val now = Instant.now().toEpochMilli()
                val timestamp = now.toString()
                val readableDateTime = Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDateTime().toString()
                if (userId != null) {
                    val update = LatLngUpdateModel(
                        readableDateTime = readableDateTime,
                        lat = result.location.latitude,
                        lng = result.location.longitude
                    )
                    // The write starts on subscription; FirebaseCompletionListener ends the Single
                    // with true or the task's error.
                    Single.create(object : SingleOnSubscribe<Boolean> {
                        override fun subscribe(emitter: SingleEmitter<Boolean>) {
                            // A single slash-separated key updates just that child, leaving other
                            // entries under the user in place.
                            FirebaseDatabase.getInstance()
                                .reference
                                .updateChildren(
                                    mapOf<String, Map<String, Any>>(
                                        "${pathPrefix}location/$userId/$timestamp" to update.toMap()
                                    )
                                )
                                .addOnCompleteListener(FirebaseCompletionListener(emitter))
                        }
                    })
                } else {
                    Single.error(ApiException2.ServerMaintenanceException)
                }
            } else {
                Single.error(ApiException2.UnexpectedException("Location not found!"))
            }
        }
    }

    companion object {

        /**
         * Both operands are literals, so the prefix is fixed; true would put writes under uat/.
         */
        @Suppress("SimplifyBooleanWithConstants")
        private val pathPrefix: String = ("prod" == "uat")
            .let {
                if (it) "uat/" else ""
            }

        /**
         * The job id must stay the same on every enqueue for this class; onHandleWork never reads
         * the intent.
         */
        fun start(context: Context) = JobIntentService.enqueueWork(
            context,
            LocationUpdateService2::class.java,
            30099,
            Intent()
        )
    }
}
