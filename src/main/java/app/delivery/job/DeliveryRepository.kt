/*
 * Declares the delivery operations the use cases chain with RxJava: reads return Singles and
 * writes return Completables. Orders are keyed by order ID, user state by user-shop ID and
 * attendance by attendance ID.
 */
package app.delivery.job

import app.filter.LocationEntity
import com.dalverex.dayworkapp.data.delivery.DeliveryLocalSource
import io.reactivex.Completable
import io.reactivex.Single

interface DeliveryRepository {

    fun getDeliveryJob(): Single<DeliveryJobEntity>

    fun getOrders(): Single<List<OrderEntity>>

    fun changeToClaimedState(orderId: Int): Completable

    /**
     * location may be null, and ChangeOrderStateUseCase passes null when its location lookup
     * fails.
     */
    fun changeToDoneState(orderId: Int, downloadableLink: String, location: LocationEntity?): Completable

    fun changeToCancelState(orderId: Int): Completable

    fun setUserStandbyState(userShopId: Int): Completable

    fun setUserDeliveringState(userShopId: Int): Completable

    fun checkIn(attendanceId: Int, imageUrl: String): Completable

    fun checkOut(attendanceId: Int, imageUrl: String): Completable

    fun getCurrentDeliveryJob(): Single<DeliveryLocalSource.DeliveryCondition>

    fun setCurrentDeliveryJob(deliveryJob: DeliveryJobEntity): Completable

    fun setLastUpdateLocationTime(timeInMilliseconds: Int): Completable

    fun getLastUpdateLocationTime(): Single<Int>

}
