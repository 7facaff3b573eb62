/*
 * Converts a filter-setting entity into the flat FilterSettingRaw form. Category IDs become
 * strings, the work-hours option becomes a numeric code, and the preferred location becomes string
 * coordinates. As an RxJava Function, an instance can be passed directly to map.
 */
package com.dalverex.dayworkapp.data.work_filter

import javax.inject.Inject
import io.reactivex.functions.Function

import app.filter.FilterSettingEntity
import app.filter.FirstWorkHoursOption
import app.filter.SecondWorkHoursOption
import app.filter.ThirdWorkHoursOption
import app.filter.FourthWorkHoursOption

class EntityToRawFilterSettingMapper @Inject constructor() : Function<FilterSettingEntity, FilterSettingRaw> {
    override fun apply(input: FilterSettingEntity): FilterSettingRaw {
        // Converting IDs to strings and then to a set removes duplicates, and an empty set becomes
        // null to match FilterSettingRaw.default. With no preferred location, the coordinates fall
        // back to the same values that default uses.
        return FilterSettingRaw(
            workFavoriteCategoryIds = input.workFavoriteCategoryIds.map { it.toString() }.toSet()
                .takeIf { it.isNotEmpty() },
            workHoursPerDay = when (input.workHoursPerDay) {
                // The First to Fourth options map to codes 0 to 3; for example,
                // ThirdWorkHoursOption gives 2. Any other value gives -1, the same code default
                // uses when no hours are chosen.
                FourthWorkHoursOption -> 3
                FirstWorkHoursOption -> 0
                SecondWorkHoursOption -> 1
                ThirdWorkHoursOption -> 2
                else -> -1
            },
            workLocationLat = input.preferLocation?.latitude?.toString() ?: "13.7325662",
            workLocationLng = input.preferLocation?.longitude?.toString() ?: "100.5674697",
            workLocationName = input.preferLocation?.name,
            workLocationAddress = input.preferLocation?.address,
            workLocationRadiusInMetre = input.locationRadiusInMetre,
            onlyDayWorkGuaranteedJob = input.isOnlyDayWorkGuaranteedJob,
        )
    }
}
