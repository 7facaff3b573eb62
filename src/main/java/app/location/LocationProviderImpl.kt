/*
 * Resolves the device's position once through the fused location client and reports it as a
 * LocationState. The last known location is used when one is available. Otherwise a high-accuracy
 * update request is started and then removed after its first result. A failed last-location task
 * becomes a LocationError value, and onErrorReturn turns any error, including the 15-second
 * timeout, into one too, so subscribers only ever receive onSuccess.
 */
package app.location

import javax.inject.Inject
import android.annotation.SuppressLint
import android.content.Context
import app.filter.LocationEntity
import app.location.LocationState.LocationError
import app.location.LocationState.LocationSuccess
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class LocationProviderImpl @Inject constructor(
    private val context: Context,
    private val schedulerProvider: SchedulerProvider
) : LocationProvider {

    /**
     * Suppresses the lint warning about location permission; this method does not check the
     * permission itself.
     */
    @SuppressLint("MissingPermission")
    override fun getLocation(): Single<LocationState> {
        // create defers all work until subscription. subscribeOn starts that work on the io
        // scheduler. timeout fails the Single if no result arrives within 15000 ms, and
        // onErrorReturn converts that failure, or any other error, into LocationError through
        // LocationErrorMapper.
        return Single
            .create<LocationState> { emitter ->
                val fusedLocationProviderClient =
                    LocationServices.getFusedLocationProviderClient(context)

                // lastLocation is an asynchronous task; the listener runs once it completes,
                // whether it succeeded or failed.
                fusedLocationProviderClient.lastLocation
                    .addOnCompleteListener { locationResultTask ->
                        when {
                            locationResultTask.isSuccessful -> {
                                val location = locationResultTask.result
                                // A successful task may still return a null location; that case
                                // falls back to requesting live updates.
                                if (location != null) {
                                    timber.log.Timber.d("Last known location found! -> ${location.latitude}, ${location.longitude}")
                                    emitter.onSuccess(
                                        LocationSuccess(
                                            LocationEntity(
                                                location.latitude,
                                                location.longitude
                                            )
                                        )
                                    )
                                } else {
                                    timber.log.Timber.w("Last known location not found!, requesting location update..")
                                    val locationRequest =
                                        LocationRequest.create().apply {
                                            // Uses high accuracy with a 2000 ms interval; only the
                                            // first delivered result is used, so the interval
                                            // matters only until that result arrives.
                                            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                                            setInterval(2000)
                                        }
                                    val callback = object : LocationCallback() {
                                        override fun onLocationResult(locationResult: LocationResult) {
                                            // Unregistering before emitting stops further
                                            // deliveries, so the emitter receives a single result.
                                            fusedLocationProviderClient.removeLocationUpdates(this)
                                            timber.log.Timber.d("Current location found! -> ${locationResult.lastLocation.latitude}, ${locationResult.lastLocation.longitude}")
                                            emitter.onSuccess(
                                                LocationSuccess(
                                                    LocationEntity(
                                                        locationResult.lastLocation.latitude,
                                                        locationResult.lastLocation.longitude
                                                    )
                                                )
                                            )
                                        }
                                    }
                                    fusedLocationProviderClient.requestLocationUpdates(
                                        locationRequest,
                                        callback,
                                        null
                                    )
                                    // Disposal, including disposal caused by the 15-second
                                    // timeout, unregisters the callback so updates stop once
                                    // nobody is listening; the other branches emit immediately and
                                    // need no cancellable.
                                    emitter.setCancellable {
                                        fusedLocationProviderClient.removeLocationUpdates(callback)
                                    }
                                }
                            }
                            else -> {
                                // A failed task is reported as a LocationError success value
                                // rather than through onError, so it never reaches onErrorReturn;
                                // the text embeds the task exception's message, which may print as
                                // null.
                                val exceptionMessage =
                                    "Task for getting last-known location is failed: ${locationResultTask.exception?.message}"
                                timber.log.Timber.e(exceptionMessage)
                                emitter.onSuccess(LocationError(exceptionMessage))
                            }
                        }
                    }
            }
            .subscribeOn(schedulerProvider.io())
            .timeout(15000, TimeUnit.MILLISECONDS)
            .onErrorReturn(LocationErrorMapper)
    }
}
