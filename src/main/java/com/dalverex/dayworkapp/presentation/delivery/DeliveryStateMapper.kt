/*
 * Turns a delivery job and its orders into the attendance view entity, with the state decided by
 * AttendanceStateResolver. The rider is available only in RiderStateOne, and an order counts as in
 * progress when its state is OrderStateTwo or OrderStateThree. The job's start and end times
 * become local times, are placed on today's date, and are parsed to epoch seconds for comparison
 * with the current instant. Because it implements the RxJava Function, it can be passed straight
 * to a map operator.
 */
package com.dalverex.dayworkapp.presentation.delivery

import javax.inject.Inject
import app.delivery.job.DeliveryJobEntity
import app.delivery.job.OrderEntity
import app.delivery.job.RiderEntity
import com.dalverex.dayworkapp.presentation.delivery.attendance.AttendanceStateResolver
import com.dalverex.dayworkapp.presentation.delivery.attendance.DeliveryAttendanceViewEntity
import com.dalverex.dayworkapp.presentation.ot.TimeRangeConverter
import com.dalverex.dayworkapp.presentation.ot.ZoneTimeFormatter
import io.reactivex.functions.Function
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate

class DeliveryStateMapper @Inject constructor(
    private val dateToLocalTimeOTMapper: ZoneTimeFormatter,
    private val localTimeToRFC3339OTMapper: TimeRangeConverter
) :
    Function<Pair<DeliveryJobEntity, List<OrderEntity>>, DeliveryAttendanceViewEntity> {
    override fun apply(input: Pair<DeliveryJobEntity, List<OrderEntity>>): DeliveryAttendanceViewEntity {
        val (job, orders) = input
        val isRiderAvailable = job.riderEntity.riderState == RiderEntity.RiderState.RiderStateOne
        // An empty order list gives false.
        val isHaveOrderInProgress =
            orders.any {
                listOf(
                    OrderEntity.OrderState.OrderStateTwo,
                    OrderEntity.OrderState.OrderStateThree
                )
                    .contains(it.orderState)
            }
        val startTimeLocal = dateToLocalTimeOTMapper.apply(job.startTime)
        val endTimeLocal = dateToLocalTimeOTMapper.apply(job.endTime)
        // The job's local start and end times are placed on today's date
        val rfc3339Range = localTimeToRFC3339OTMapper.apply(
            TimeRangeConverter.TimeRangeInput(startTimeLocal, endTimeLocal, LocalDate.now())
        )
        // Instant.parse expects ISO-8601 text ending in an offset or Z, and throws
        // DateTimeParseException otherwise. All three values below are whole epoch seconds, so the
        // resolver compares them on one scale.
        val startTimeMilli = Instant.parse(rfc3339Range.startTimeRFC3339).epochSecond
        val endTimeMilli = Instant.parse(rfc3339Range.endTimeRFC3339).epochSecond
        // The clock is read here separately from LocalDate.now() above, so the two can fall on
        // different days around midnight.
        val nowMilli = Instant.now().epochSecond
        return DeliveryAttendanceViewEntity(
            userShopId = job.userShopId,
            attendanceId = job.attendanceEntity.attendanceId,
            state = AttendanceStateResolver.resolveState(
                startTimeMilli,
                endTimeMilli,
                nowMilli,
                job.attendanceEntity.hasCheckedIn,
                job.attendanceEntity.hasCheckedOut,
                isRiderAvailable,
                isHaveOrderInProgress
            )
        )
    }
}
