/*
 * Converts a domain overtime record into the view model shown by OTView. The OT, work, work unit
 * and user work IDs, the photo URI and both reason texts are copied as they are. The state goes
 * through OTStatusEntityMapper, and each timestamp is formatted into local display text.
 */
package com.dalverex.dayworkapp.presentation.home.my_work.ot

import javax.inject.Inject
import app.datetime.format.DateTimeMapper
import com.dalverex.dayworkapp.domain.work.OTEntity
import com.dalverex.dayworkapp.presentation.ot.ZoneTimeFormatter
import io.reactivex.functions.Function

class EntityToOTViewStateMapper @Inject constructor(
    private val entityToViewOTStateMapper: OTStatusEntityMapper,
    private val rfC3339ToLocalTimeOTMapper: ZoneTimeFormatter,
    private val dateTimeMapper: DateTimeMapper
) : Function<OTEntity, OtViewEntity> {
    override fun apply(entity: OTEntity): OtViewEntity {
        return OtViewEntity(
            otId = entity.otId,
            workId = entity.workId,
            workUnitId = entity.workUnitId,
            userWorkId = entity.userWorkId,
            otState = entityToViewOTStateMapper.apply(entity.otState),
            localStartTime = entity.startDateTime?.let(rfC3339ToLocalTimeOTMapper::apply),
            localEndTime = entity.endDateTime?.let(rfC3339ToLocalTimeOTMapper::apply),
            requestReadableDateTime = entity.requestDateTime?.let { dateTimeMapper.formatRfc3339(it) }?.localDateTime,
            photoAttachedUri = entity.photoAttachedUri,
            otRequestReason = entity.otRequestReason,
            otRejectedReason = entity.otRejectedReason,
        )
    }
}
