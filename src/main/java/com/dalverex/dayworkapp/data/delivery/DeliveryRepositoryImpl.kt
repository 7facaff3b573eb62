/*
 * Connects the delivery domain to a local store and to authenticated API calls. The local store
 * holds the current job's condition and the last location-update time; these reads and writes are
 * wrapped in Completable or Single create blocks and subscribed on the IO scheduler. Each remote
 * operation first gets a Firebase token from the token loader, calls the API with the token's
 * data, applies the shared network-error mapping and runs on IO. A failed or error-carrying
 * response becomes a delivery error from the error mapper, and fetched jobs and orders are mapped
 * from raw to entity form.
 */
package com.dalverex.dayworkapp.data.delivery

import javax.inject.Inject
import com.dalverex.dayworkapp.core.auth.FirebaseTokenLoader
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.safe.callIfNotNull1
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.ApiService
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import app.delivery.job.DeliveryJobEntity
import app.delivery.job.DeliveryRepository
import app.delivery.job.OrderEntity
import app.filter.LocationEntity
import app.network.error.ApiException2
import io.reactivex.Completable
import io.reactivex.Single

class DeliveryRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val schedulerProvider: SchedulerProvider,
    private val getUserFireBaseToken: FirebaseTokenLoader,
    private val rawToEntityOrderMapper: RawToEntityOrderMapper,
    private val rawToEntityDeliveryErrorMapper: RawToEntityDeliveryErrorMapper,
    private val rawToEntityDeliveryJobMapper: RawToEntityDeliverJobMapper,
    private val deliveryLocalSource: DeliveryLocalSource,
) : DeliveryRepository {
    /**
     * Saves the time synchronously inside the create block, so the write runs only on subscription
     * and on the IO scheduler; any exception from the store is reported as an error.
     */
    override fun setLastUpdateLocationTime(time: Int): Completable =
        Completable.create{
            try {
                deliveryLocalSource.saveLastUpdateLocationTime(time)
                it.onComplete()
            }catch (e: Exception){
                // tryOnError drops the error, rather than passing it to RxJava's global handler,
                // when the subscriber has already disposed.
                it.tryOnError(e)
            }
        }.subscribeOn(schedulerProvider.io())

    /**
     * Emits the stored time; a Single cannot emit null, so the value from the store must be
     * present or the call must throw.
     */
    override fun getLastUpdateLocationTime(): Single<Int> =
        Single.create<Int>{
            try {
                it.onSuccess(deliveryLocalSource.getLastUpdateLocationTime())
            }catch (e: Exception){
                it.tryOnError(e)
            }
        }.subscribeOn(schedulerProvider.io())

    /**
     * Reads the saved job condition from the local store only, with no network call.
     */
    override fun getCurrentDeliveryJob(): Single<DeliveryLocalSource.DeliveryCondition> = Single.create<DeliveryLocalSource.DeliveryCondition> {
        try{
            // A missing job is turned into CancelledException, so subscribers see no stored job as
            // a cancellation error instead of a value.
            it.onSuccess(deliveryLocalSource.getJob() ?: throw ApiException2.CancelledException)
        }catch (e: Exception){
            it.tryOnError(e)
        }
    }.subscribeOn(schedulerProvider.io())

    override fun setCurrentDeliveryJob(deliveryJobEntity: DeliveryJobEntity): Completable =
        Completable.create{
            try {
                // Only the times, rider state, date and check-in/out times are stored; orders and
                // other job fields are not kept locally.
                deliveryLocalSource.saveJob(
                    DeliveryLocalSource.DeliveryCondition(
                        deliveryJobEntity.startTime,
                        deliveryJobEntity.endTime,
                        deliveryJobEntity.riderEntity.riderState,
                        deliveryJobEntity.attendanceEntity.dateRepresented,
                        deliveryJobEntity.attendanceEntity.checkedInDateTime,
                        deliveryJobEntity.attendanceEntity.checkedOutDateTime,
                    )
                )
                it.onComplete()
            } catch (e: Exception){
                // Unlike the other local operations, this reports failure with onError rather than
                // tryOnError.
                it.onError(e)
            }
        }.subscribeOn(schedulerProvider.io())

    /**
     * Sends only the order id, with the image and both coordinates null; the response's success
     * flag decides between completing and failing.
     */
    override fun changeToCancelState(orderId: Int): Completable = getUserFireBaseToken().flatMap { firebaseToken ->
        apiService.cancelOrder(
            firebaseToken.requireData(),
            RequestChangeOrderState(orderId, null, null, null)
        ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
    }.flatMapCompletable { response ->
        if (response.isSuccess()) Completable.complete() else
            Completable.error(rawToEntityDeliveryErrorMapper.apply(Pair(response.error?.message, response.error?.code)))
    }

    override fun changeToClaimedState(orderId: Int): Completable = getUserFireBaseToken().flatMap { firebaseToken ->
        apiService.claimOrder(
            firebaseToken.requireData(),
            RequestChangeOrderState(orderId, null, null, null)
        ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
    }.flatMapCompletable { response ->
        if (response.isSuccess()) Completable.complete() else
            Completable.error(rawToEntityDeliveryErrorMapper.apply(Pair(response.error?.message, response.error?.code)))
    }

    /**
     * Finishing an order sends the image URL and, when a location is given, its latitude and
     * longitude; with a null location both coordinates are sent as null.
     */
    override fun changeToDoneState(orderId: Int, imageUrl: String, location: LocationEntity?): Completable = getUserFireBaseToken().flatMap { firebaseToken ->
        apiService.finishOrder(
            firebaseToken.requireData(),
            RequestChangeOrderState(
                orderId,
                imageUrl = imageUrl,
                location?.latitude,
                location?.longitude
            )
        ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
    }.flatMapCompletable { response ->
        if (response.isSuccess()) Completable.complete() else
            Completable.error(rawToEntityDeliveryErrorMapper.apply(Pair(response.error?.message, response.error?.code)))
    }

    /**
     * Check-in passes the image as the second argument of the attendance request and leaves the
     * first null; checkOut does the reverse, so swapping the positions would send the image in the
     * other field.
     */
    override fun checkIn(attendanceId: Int, imageUrl: String): Completable = getUserFireBaseToken().flatMap { firebaseToken ->
        apiService.checkInDelivery(
            firebaseToken.requireData(),
            RequestChangeDeliveryAttendanceState(null, imageUrl, attendanceId)
        ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
    }.flatMapCompletable { response ->
        if (response.isSuccess()) Completable.complete() else
            Completable.error(rawToEntityDeliveryErrorMapper.apply(Pair(response.error?.message, response.error?.code)))
    }

    override fun checkOut(attendanceId: Int, imageUrl: String): Completable = getUserFireBaseToken().flatMap { firebaseToken ->
        apiService.checkOutDelivery(
            firebaseToken.requireData(),
            RequestChangeDeliveryAttendanceState(imageUrl, null, attendanceId)
        ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
    }.flatMapCompletable { response ->
        if (response.isSuccess()) Completable.complete() else
            Completable.error(rawToEntityDeliveryErrorMapper.apply(Pair(response.error?.message, response.error?.code)))
    }
    
    /**
     * Sets the rider to delivering for the given user-shop id; it has the same token, request and
     * error path as setUserStandbyState, which differs only in the endpoint.
     */
    override fun setUserDeliveringState(userShopId: Int): Completable = getUserFireBaseToken().flatMap { firebaseToken ->
        apiService.setUserStateToDelivering(
            firebaseToken.requireData(),
            RequestChangeUserState(userShopId)
        ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
    }.flatMapCompletable { response ->
        if (response.isSuccess()) Completable.complete() else
            Completable.error(rawToEntityDeliveryErrorMapper.apply(Pair(response.error?.message, response.error?.code)))
    }

    override fun setUserStandbyState(userShopId: Int): Completable = getUserFireBaseToken().flatMap { firebaseToken ->
        apiService.setUserStateToStandby(
            firebaseToken.requireData(),
            RequestChangeUserState(userShopId)
        ).compose(mapSingleNetworkErrors()).subscribeOn(schedulerProvider.io())
    }.flatMapCompletable { response ->
        if (response.isSuccess()) Completable.complete() else
            Completable.error(rawToEntityDeliveryErrorMapper.apply(Pair(response.error?.message, response.error?.code)))
    }

    override fun getDeliveryJob(): Single<DeliveryJobEntity> = getUserFireBaseToken().flatMap { firebaseToken ->
        apiService.getDeliveryJob(firebaseToken.requireData()).compose(mapSingleNetworkErrors())
            .subscribeOn(schedulerProvider.io())
    }.map {
        // The error body is checked before the data, so a response that has an error fails even
        // when it also carries a job.
        if (it.error != null) throw rawToEntityDeliveryErrorMapper.apply(Pair(it.error?.message, it.error?.code))
        val results = callIfNotNull1(it.data?.item) { raw ->
            rawToEntityDeliveryJobMapper.apply(raw)
        }
        // If the mapping step yields null, the Single fails with UnexpectedException instead of
        // emitting a value; exceptions thrown in map reach subscribers as errors.
        results ?: throw ApiException2.UnexpectedException("User delivery job not present!")
    }

    override fun getOrders(): Single<List<OrderEntity>> = getUserFireBaseToken().flatMap { firebaseToken ->
        apiService.getOrders(firebaseToken.requireData()).compose(mapSingleNetworkErrors())
            .subscribeOn(schedulerProvider.io())
    }.map {
        // Same error-first rule as getDeliveryJob.
        if (it.error != null) throw rawToEntityDeliveryErrorMapper.apply(Pair(it.error?.message, it.error?.code))
        // A response without data or items gives an empty list, and mapNotNull leaves out any raw
        // order for which the mapper returns null.
        it.data?.items?.mapNotNull { raw -> rawToEntityOrderMapper.apply(raw) } ?: emptyList()
    }
}
