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
import i.a.g0.l_2
import i.a.n_2
import i.a.o_2
import i.a.s
import o.a.a
import org.threeten.bp.Instant
import org.threeten.bp.e_2
import org.threeten.bp.f_2
import org.threeten.bp.g_2
import org.threeten.bp.p
import org.threeten.bp.q

/**
 * Runs queued work and uploads the rider location only when every job condition below passes.
 */
class LocationUpdateService2 : JobIntentService() {

    lateinit var getCurrentDeliveryJobUseCase: CurrentDeliveryJobUseCase
    lateinit var getLastUpdateLocationTimeUseCase: LastUpdateLocationTimeUseCase
    lateinit var setLastUpdateLocationTimeUseCase: LastUpdateTimeSetter
    lateinit var locationProviderUseCase: GetLocationUseCase
    lateinit var sharedPreferences: SharedPreferences
    lateinit var zoneIdProvider: TimeZoneConfig

    override fun onCreate() {
        // Injection must run before super.onCreate so the lateinit fields are set before any work
        // is handled.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onHandleWork(intent: Intent) {
        getCurrentDeliveryJobUseCase()
            .r(RejectAllFilter)
            .e(createJobCondition())
            .f { locationProviderUseCase().K() }
            .b(createLocationUploader())
            .m(i.a.l0.a.c())
            .j(LogSuccessConsumer, LogErrorConsumer)
    }

    /**
     * Each failed check logs why and returns false, so later checks run only after earlier ones
     * pass.
     */
    @Suppress("ComplexCondition")
    private fun createJobCondition() = l_2<DeliveryCondition> { job ->
        Instant.now().z(p.p(zoneIdProvider.timeZoneId)).let { currentTimestamp ->
            currentTimestamp.P().run {
                b0(currentTimestamp.H()).run {
                    L0(1L).Y0(q.k)
                }.M()
            }.let { nextDayInMilli ->
                if (Instant.parse(job.dateRepresented).I() == nextDayInMilli) {
                    a.a("Today's delivery job found. ✓")
                } else {
                    a.g("Today's delivery job not found!")
                    return@l_2 false
                }
            }
        }
        // Uploads need a check-in and no check-out.
        if (job.checkedInTime != null) {
            a.a("Rider has already checked in. ✓")
        } else {
            a.g("Rider hasn't checked-in yet!")
            return@l_2 false
        }
        if (job.checkedOutTime == null) {
            a.a("Rider not checked out yet. ✓")
        } else {
            a.g("Rider has already checked-out!")
            return@l_2 false
        }
        job.startTime.run {
            Instant.parse(this)
                .z(p.p(zoneIdProvider.timeZoneId))
                .W()
                .run { L() to M() }
        }
            .let { (hour, minute) ->
                job.endTime.run {
                    Instant.parse(this)
                        .z(p.p(zoneIdProvider.timeZoneId))
                        .W()
                        .run { L() to M() }
                }.let { (endHour, endMinute) ->
                    val current = f_2.D0()
                    // The start is shifted by one unit from the job's start hour and minute, which
                    // are read in the configured zone.
                    val workingPeriodStart = f_2
                        .H0(e_2.J0(), g_2.X(hour, minute))
                        .B0(1L)
                    val workingPeriodEnd = f_2
                        .H0(e_2.J0(), g_2.X(endHour, endMinute))
                    // The current time must fall strictly between the start and the end.
                    if (current.I(workingPeriodStart) && current.J(workingPeriodEnd)) {
                        a.a("During working hours. ✓")
                    } else {
                        return@l_2 false
                            .also {
                                a.g("Not in working period time! ($workingPeriodStart-$workingPeriodEnd)!")
                            }
                    }
                }
            }
        // Holds the lock while reading and then writing the last update time, so two runs cannot
        // both pass the gap check.
        synchronized(sharedPreferences) {
            val lastUpdateTimeInSeconds = getLastUpdateLocationTimeUseCase().c()
            val currentTimeInSeconds = Instant.now().I().toInt()
            val timeGap = job.riderState
                .run {
                    when (this) {
                        // RiderStateOne needs at least 180 seconds between updates, and
                        // RiderStateTwo needs 900.
                        RiderEntity.RiderState.RiderStateOne -> 60 * 3
                        RiderEntity.RiderState.RiderStateTwo -> 60 * 15
                    }.let { leastUpdateGapSeconds ->
                        val realTimeGap = currentTimeInSeconds - lastUpdateTimeInSeconds
                        if (realTimeGap >= leastUpdateGapSeconds) {
                            // The new time is stored before the upload, and a store error rejects
                            // this run.
                            setLastUpdateLocationTimeUseCase
                                .updateLastLocationTime(currentTimeInSeconds)
                                .f()
                                ?.let { error ->
                                    a.b("Failed to update last update location time: $error")
                                    return@l_2 false
                                }
                        } else {
                            return@l_2 false
                                .also {
                                    a.g("Least gap time not satisfied! ($realTimeGap seconds on ${this::class.simpleName})")
                                }
                        }
                        realTimeGap
                    }
                }
            a.a("Least gap time satisfied ($timeGap seconds on ${job.riderState::class.simpleName}). ✓")
        }
        return@l_2 true
    }

    private fun createLocationUploader() = s<LocationState, Boolean> {
        it.f { result ->
            if (result is LocationState.LocationSuccess) {
                // With no signed-in user, the run fails with ServerMaintenanceException and
                // nothing is written.
                val userId = FirebaseAuth.getInstance().d()?.n1()
                val now = Instant.now().o0()
                // The epoch-millisecond timestamp is the last path segment, so each upload adds a
                // new entry under the user.
                val timestamp = now.toString()
                val readableDateTime = Instant.ofEpochMilli(now).z(p.z()).R().toString()
                if (userId != null) {
                    val update = LatLngUpdateModel(
                        readableDateTime = readableDateTime,
                        lat = result.location.latitude,
                        lng = result.location.longitude
                    )
                    // Wraps the callback-based database write so it completes when the listener
                    // fires.
                    n_2.c(object : i.a.q<Boolean> {
                        override fun a(emitter: o_2<Boolean>) {
                            FirebaseDatabase.getInstance()
                                .d()
                                .o(
                                    mapOf<String, Map<String, Any>>(
                                        "${pathPrefix}location/$userId/$timestamp" to update.toMap()
                                    )
                                )
                                .c(FirebaseCompletionListener(emitter))
                        }
                    })
                } else {
                    n_2.d(ApiException2.ServerMaintenanceException)
                }
            } else {
                n_2.d(ApiException2.UnexpectedException("Location not found!"))
            }
        }
    }

    companion object {

        @Suppress("SimplifyBooleanWithConstants")
        private val pathPrefix: String = ("prod" == "uat")
            .let {
                if (it) "uat/" else ""
            }

        /**
         * Every call uses the same job id, 30099, so all work is queued to this one service.
         */
        fun start(context: Context) = JobIntentService.enqueueWork(
            context,
            LocationUpdateService2::class.java,
            30099,
            Intent()
        )
    }
}
