/*
 * Maps a delivery job into the job-list view entity. It joins the formatted start and end times
 * with " - ", and copies payment, express flag and shop fields into it.
 */
package com.dalverex.dayworkapp.presentation.delivery

import javax.inject.Inject
import app.delivery.job.DeliveryJobEntity
import com.dalverex.dayworkapp.presentation.delivery.jobs.DeliveryJobViewEntity
import com.dalverex.dayworkapp.presentation.ot.ZoneTimeFormatter
import io.reactivex.functions.Function

class ShopInfoMapper @Inject constructor(
    private val dateToLocalTimeOTMapper: ZoneTimeFormatter
) : Function<DeliveryJobEntity, DeliveryJobViewEntity> {
    override fun apply(entity: DeliveryJobEntity): DeliveryJobViewEntity {
        // The arguments are positional, so their order must match the DeliveryJobViewEntity
        // constructor. A null shop address or image URL becomes "".
        return DeliveryJobViewEntity(
            dateToLocalTimeOTMapper.apply(entity.startTime) + " - " + dateToLocalTimeOTMapper.apply(entity.endTime),
            entity.basePayment,
            entity.shopEntity.shopStoreId,
            entity.shopEntity.shopName,
            entity.shopEntity.shopAddress ?: "",
            entity.shopEntity.shopStoreImageUrl ?: "",
            entity.isExpressUser,
        )
    }
}
