/*
 * RxJava Function that copies each field of a FullTimeUnitRaw into a FullTimeHistoryUnitEntity by
 * named argument, with no conversion, defaults or null handling. The coordinates, the three
 * location name variants, the times and createdAt pass through unchanged. Named arguments keep
 * each value in the right slot if the entity's parameter order changes. A field added on either
 * side must still be added here by hand.
 */
package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import com.dalverex.dayworkapp.domain.work.FullTimeHistoryUnitEntity
import io.reactivex.functions.Function

class RawToEntityFullTimeHistoryUnitMapper @Inject constructor() : Function<FullTimeUnitRaw, FullTimeHistoryUnitEntity> {
    override fun apply(input: FullTimeUnitRaw): FullTimeHistoryUnitEntity {
        return FullTimeHistoryUnitEntity(
            fullTimeID=input.fullTimeID,
            numberOfPeopleRecruiting=input.numberOfPeopleRecruiting,
            compensationAmount=input.compensationAmount,
            lat=input.lat,
            lng=input.lng,
            locationName=input.locationName,
            locationNameTH=input.locationNameTH,
            locationNameEN=input.locationNameEN,
            startTime=input.startTime,
            endTime=input.endTime,
            imageRequired=input.imageRequired,
            createdAt=input.createdAt,
            workID=input.workID
        )
    }
}
