/*
 * Builds a DeliveryJobEntity from a DeliveryJobRaw by copying the start time, time off, wage and
 * userShopID, then nesting a rider, a shop and an attendance entity. The rider state comes from
 * the injected RawToEntityRiderStateMapper applied to deliveryStatusID, so this mapper depends on
 * that one for its rider state.
 */
package com.dalverex.dayworkapp.data.delivery

import javax.inject.Inject
import app.delivery.job.DeliveryAttendanceEntity
import app.delivery.job.DeliveryJobEntity
import app.delivery.job.RiderEntity
import app.delivery.job.ShopEntity
import io.reactivex.functions.Function

class RawToEntityDeliverJobMapper @Inject constructor(
    private val rawToEntityRiderStateMapper: RawToEntityRiderStateMapper
) : Function<DeliveryJobRaw, DeliveryJobEntity> {

    override fun apply(raw: DeliveryJobRaw): DeliveryJobEntity {
        // Arguments are positional and must match the DeliveryJobEntity constructor order; a null
        // isExpress becomes false and a null shop name becomes an empty string.
        return DeliveryJobEntity(
            raw.startTime,
            raw.timeOff,
            raw.wage,
            raw.userShopID,
            raw.isExpress ?: false,
            RiderEntity(
                rawToEntityRiderStateMapper.apply(raw.deliveryStatusID)
            ),
            ShopEntity(
                raw.shop.shopID,
                raw.shop.imageUrl,
                raw.shop.name ?: "",
                raw.shop.branch
            ),
            DeliveryAttendanceEntity(
                raw.userClocking.dateRepresent,
                raw.userClocking.userClockingID,
                raw.userClocking.checkedInAt,
                raw.userClocking.checkedInImage,
                raw.userClocking.checkedOutAt,
                raw.userClocking.checkedOutImage
            )
        )
    }

}
