/*
 * Drives a delivery screen from two fetched inputs, the current delivery job and its order list,
 * and derives every displayed value from them through chained LiveData transformations. The two
 * private MutableLiveData sources are written only in the success callbacks of the fetch methods.
 * Attendance, rider state and the order lists recompute whenever either source changes. User
 * actions (toggling the delivering state, moving an order to a new state, checking in or out) run
 * a use case and then refetch the job, the orders or both, so the derived views refresh. Loading,
 * completion and errors are reported through BaseViewModel's postLoading, postDone and
 * handleError.
 */
package com.dalverex.dayworkapp.presentation.delivery

import javax.inject.Inject
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.safe.runIfNotNull2
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.presentation.delivery.attendance.DeliveryAttendanceViewEntity
import com.dalverex.dayworkapp.presentation.delivery.attendance.DeliveryAttendanceState
import com.dalverex.dayworkapp.presentation.delivery.jobs.DeliveryJobViewEntity
import com.dalverex.dayworkapp.presentation.delivery.order.OrderView.ViewEntity as OrderViewEntity
import com.dalverex.dayworkapp.presentation.delivery.order.OrderView.OrderViewState
import com.dalverex.dayworkapp.presentation.delivery.rider.RiderViewEntity
import app.delivery.job.ChangeOrderStateUseCase
import app.delivery.job.CheckInOutUseCase
import app.delivery.job.DeliveryJobEntity
import app.delivery.job.DeliveryJobFetcher
import app.delivery.job.DeliveryJobSetter
import app.delivery.job.OrderEntity
import app.delivery.job.OrderListFetcher
import app.delivery.job.RiderEntity
import app.delivery.job.SetUserStateUseCase
import app.network.error.ApiException2.UnexpectedException
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

/**
 * context is used here only to read the label shown when no pending orders remain.
 */
class DeliveryViewModel @Inject constructor(
    private val requestOrdersUseCase: OrderListFetcher,
    private val requestDeliveryJobUseCase: DeliveryJobFetcher,
    private val entityToViewOrderMapper: OrderViewMapper,
    private val entityToViewDeliveryJobMapper: ShopInfoMapper,
    private val entityToViewAttendanceMapper: DeliveryStateMapper,
    private val entityToViewRiderMapper: DeliveryStateLabelMapper,
    private val changeOrderStateUseCase: ChangeOrderStateUseCase,
    private val changeUserDeliveringStateUseCase: SetUserStateUseCase,
    private val changeUserAttendanceStateUseCase: CheckInOutUseCase,
    private val setCurrentDeliveryJobUseCase: DeliveryJobSetter,
    private val context: Context
) : BaseViewModel() {

    /**
     * Written on the main thread after each successful job fetch, so every transformation built on
     * it recomputes synchronously.
     */
    private val jobSource = MutableLiveData<DeliveryJobEntity>()
    private val ordersSource = MutableLiveData<List<OrderEntity>>()

    val riderView: LiveData<DeliveryJobViewEntity> = Transformations.map(jobSource) {
        entityToViewDeliveryJobMapper.apply(it)
    }

    /**
     * The nested switchMap emits nothing until both ordersSource and jobSource hold a value. A job
     * loaded before its orders leaves this null until the order list arrives. Each new order list
     * re-subscribes to jobSource, which re-emits its current job.
     */
    val attendanceView: LiveData<DeliveryAttendanceViewEntity> = Transformations.switchMap(ordersSource) { orders ->
        Transformations.switchMap(jobSource) { job ->
            MutableLiveData<DeliveryAttendanceViewEntity>().apply {
                value = entityToViewAttendanceMapper.apply(job to orders)
            }
        }
    }

    /**
     * The Boolean is true only while attendance is CheckOutAble or UnableToCheckOut, meaning the
     * user is checked in. It waits on both jobSource and attendanceView.
     */
    val riderState: LiveData<Pair<Boolean, RiderViewEntity>> = Transformations.switchMap(jobSource) { job ->
        Transformations.switchMap(attendanceView) { attendance ->
            MutableLiveData<Pair<Boolean, RiderViewEntity>>().apply {
                val canChange =
                    attendance.state == DeliveryAttendanceState.CheckOutAble || attendance.state == DeliveryAttendanceState.UnableToCheckOut
                value = canChange to entityToViewRiderMapper.apply(job)
            }
        }
    }

    /**
     * Each order is mapped together with the rider's current riderState. While the user is not
     * checked in (the same two attendance states as above), the list is empty whatever orders were
     * fetched. It needs riderState, attendanceView and ordersSource all set.
     */
    private val orderItems: LiveData<List<OrderViewEntity>> = Transformations.switchMap(riderState) { rider ->
        Transformations.switchMap(attendanceView) { attendance ->
            Transformations.switchMap(ordersSource) { orders ->
                MutableLiveData<List<OrderViewEntity>>().apply {
                    value =
                        if (attendance.state in arrayOf(DeliveryAttendanceState.CheckOutAble, DeliveryAttendanceState.UnableToCheckOut))
                            orders.map { entityToViewOrderMapper.apply(it to rider.second.riderState) }
                        else listOf()
                }
            }
        }
    }

    /**
     * Keeps orders awaiting acceptance or assigned. If none remain, a single EmptyViewEntity
     * carrying the label is emitted, so the list shown is never empty.
     */
    val orderItemsView: LiveData<List<LayoutProvider>> = Transformations.map(orderItems) { items ->
        items.filter {
            it.orderViewState == OrderViewState.AwaitingAcceptState || it.orderViewState == OrderViewState.AssignedState
        }.ifEmpty { listOf(EmptyViewEntity(context.getString(R.string.label_delivery_orders_empty))) }
    }

    val completeEvent = MutableLiveData<Placeholder>()

    /**
     * Delivering and completed orders. ridingState uses this list to decide whether the rider can
     * switch modes.
     */
    val activeOrders: LiveData<List<OrderViewEntity>> = Transformations.map(orderItems) { orders ->
        orders.filter {
            it.orderViewState == OrderViewState.DeliveringState || it.orderViewState == OrderViewState.CompletedState
        }
    }

    val finishedOrders: LiveData<List<OrderViewEntity>> = Transformations.map(orderItems) { orders ->
        orders.filter{ it.orderViewState == OrderViewState.HiddenState }
    }

    /**
     * Example: RiderStateOne with two active orders gives CanChangeToRiding, and with none gives
     * CannotChangeToRiding. RiderStateTwo with active orders gives CannotChangeToStandby, and with
     * none gives CanChangeToStandby. Any other rider state reaches the throwing branch.
     */
    val ridingState: LiveData<RidingStateView> = Transformations.switchMap(activeOrders) { ordersItem ->
        Transformations.switchMap(riderState) { riderStateValue ->
            MutableLiveData<RidingStateView>().apply {
                val rider = riderStateValue.second.riderState
                value = when {
                    rider == RiderEntity.RiderState.RiderStateOne && ordersItem.isNotEmpty() -> RidingStateView.CanChangeToRiding
                    rider == RiderEntity.RiderState.RiderStateOne && ordersItem.isEmpty() -> RidingStateView.CannotChangeToRiding
                    rider == RiderEntity.RiderState.RiderStateTwo && ordersItem.isNotEmpty() -> RidingStateView.CannotChangeToStandby
                    rider == RiderEntity.RiderState.RiderStateTwo && ordersItem.isEmpty() -> RidingStateView.CanChangeToStandby
                    else -> throw UnexpectedException("Wrong state occurs when trying to figure out user's delivering state!")
                }
            }
        }
    }

    /**
     * Fires after every order request, whether it succeeded or failed.
     */
    val ordersLoadedEvent = MutableLiveData<Placeholder>()

    /**
     * Shows loading and fetches the job, then the orders, so the screen has both sources on first
     * display.
     */
    init {
        postLoading()
        requestDeliveryJob(true)
    }

    fun refresh() {
        postLoading()
        requestDeliveryJob(true)
    }

    /**
     * The job is stored as current before it reaches this chain. doOnSuccess runs before the
     * subscribe callback, so the order request starts before jobSource is updated. With
     * requestOrders true, the loading state lasts until the orders finish. The empty error
     * consumer relies on doOnError for reporting.
     */
    private fun requestDeliveryJob(requestOrders: Boolean = false) {
        requestDeliveryJobUseCase()
            .compose(setCurrentJobTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                if (requestOrders) requestOrders() else postDone()
            }
            .doOnError { handleError(it) }
            .subscribe({ jobSource.value = it }, {})
            .addTo(disposables)
    }

    /**
     * postDone runs before ordersSource is set, so the loading state ends just before the
     * order-derived views recompute.
     */
    private fun requestOrders() {
        requestOrdersUseCase()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                postDone()
                ordersLoadedEvent.value = Placeholder()
            }
            .doOnError {
                ordersLoadedEvent.value = Placeholder()
                handleError(it)
            }
            .subscribe({ ordersSource.value = it }, {})
            .addTo(disposables)
    }

    // Stores each fetched job as the current one before passing it on.
    private fun setCurrentJobTransformer(): SingleTransformer<DeliveryJobEntity, DeliveryJobEntity> =
        SingleTransformer { source ->
            source.flatMap { job ->
                setCurrentDeliveryJobUseCase(job).toSingle { job }
            }
        }

    /**
     * Uses the current riderState and attendanceView values, and does nothing when they are not
     * yet available. On completion it refetches both the job and the orders, so riderState and
     * ridingState reflect the new mode.
     */
    fun toggleDeliveringState() {
        runIfNotNull2(riderState.value, attendanceView.value) { rider, attendance ->
            val newDeliveryState = when (rider.second.riderState) {
                // Flips the mode: a rider in RiderStateTwo is sent to Standby, one in
                // RiderStateOne to Delivering. The attendance's userShopId goes with either
                // request.
                RiderEntity.RiderState.RiderStateTwo ->
                    SetUserStateUseCase.Input(SetUserStateUseCase.UserDeliveryState.Standby, attendance.userShopId)
                RiderEntity.RiderState.RiderStateOne ->
                    SetUserStateUseCase.Input(SetUserStateUseCase.UserDeliveryState.Delivering, attendance.userShopId)
            }

            changeUserDeliveringStateUseCase(newDeliveryState)
                .doOnSubscribe { postLoading() }
                .doOnComplete { requestDeliveryJob(true) }
                .doOnError { handleError(it) }
                .subscribe({ timber.log.Timber.d("Successfully toggle user delivery state!") }, {})
                .addTo(disposables)
        }
    }

    /**
     * After success, only the orders are refetched, not the job. completeEvent fires only when the
     * target is OrderStateFour.
     */
    fun changeOrderState(
        orderId: Int,
        targetState: OrderEntity.OrderState,
        userShopId: Int?,
        imageUri: String?
    ) {
        val params = ChangeOrderStateUseCase.Input(orderId, targetState, userShopId, imageUri)
        changeOrderStateUseCase(params)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { postLoading() }
            .doOnComplete {
                postDone()
                requestOrders()
                if (targetState == OrderEntity.OrderState.OrderStateFour) completeEvent.value = Placeholder()
            }
            .doOnError { handleError(it) }
            .subscribe({ timber.log.Timber.d("Successfully change order state no: $orderId!") }, { })
            .addTo(disposables)
    }

    /**
     * The returned LiveData becomes true or false when the request ends. It never receives a value
     * if attendance is not CheckInAble or CheckOutAble, or if attendance or the job is still
     * missing.
     */
    fun changeAttendanceState(imageUri: String): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        runIfNotNull2(attendanceView.value, jobSource.value) { attendance, job ->
            if (attendance.state != DeliveryAttendanceState.CheckInAble && attendance.state != DeliveryAttendanceState.CheckOutAble)
                return@runIfNotNull2

            // CheckInAble maps to CheckIn; the only other state reaching here, CheckOutAble, maps
            // to CheckOut.
            val attendanceType = if (attendance.state == DeliveryAttendanceState.CheckInAble)
                CheckInOutUseCase.AttendanceType.CheckIn
            else CheckInOutUseCase.AttendanceType.CheckOut

            // The shop id and the represented date come from the job.
            val params = CheckInOutUseCase.Input(
                attendanceType,
                attendance.attendanceId,
                job.shopEntity.shopStoreId,
                job.attendanceEntity.dateRepresented,
                imageUri
            )

            changeUserAttendanceStateUseCase(params)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { postLoading() }
                .doOnComplete {
                    // With the default false, only the job is refetched, followed by postDone.
                    // attendanceView then recomputes against the orders already held.
                    requestDeliveryJob()
                    result.value = true
                }
                .doOnError {
                    result.value = false
                    handleError(it)
                }
                .subscribe({ timber.log.Timber.d("Successfully change user attendance state!") }, {})
        }
        return result
    }

    /**
     * The four outcomes ridingState chooses between, from the rider state and whether any active
     * orders exist.
     */
    enum class RidingStateView {
        CanChangeToRiding,
        CannotChangeToRiding,
        CanChangeToStandby,
        CannotChangeToStandby
    }

}
