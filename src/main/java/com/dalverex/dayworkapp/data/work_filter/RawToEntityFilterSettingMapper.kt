/*
 * Converts the raw form read from preferences into the filter entity. Category id strings become
 * integers, the stored hours index picks an option, and the coordinates become a location unless
 * they equal the fallback values.
 */
package com.dalverex.dayworkapp.data.work_filter

import javax.inject.Inject
import app.filter.FilterSettingEntity
import app.filter.LocationEntity
import app.filter.FirstWorkHoursOption as WorkHoursFirstOption
import app.filter.FourthWorkHoursOption as WorkHoursFourthOption
import app.filter.SecondWorkHoursOption as WorkHoursSecondOption
import app.filter.ThirdWorkHoursOption as WorkHoursThirdOption
import app.filter.AnyWorkHours as WorkHoursUnspecified
import io.reactivex.functions.Function

class RawToEntityFilterSettingMapper @Inject constructor(): Function<FilterSettingRaw, FilterSettingEntity> {
    override fun apply(input: FilterSettingRaw): FilterSettingEntity {
        // Non-numeric ids are dropped, so {"3", "x"} gives {3}, and a null set gives an empty one.
        val favoriteJobCategoryIds = input.workFavoriteCategoryIds?.mapNotNull { it.toIntOrNull() }?.toMutableSet()?: mutableSetOf()
        // Indexes 0 to 3 choose the four options; anything else, such as the -1 read when nothing
        // was stored, means any hours.
        val workHoursPerDay = when(input.workHoursPerDay) {
            0 -> WorkHoursFirstOption
            1 -> WorkHoursSecondOption
            2 -> WorkHoursThirdOption
            3 -> WorkHoursFourthOption
            else -> WorkHoursUnspecified
        }
        // The default coordinates mean no preferred location was stored
        val workLocation: LocationEntity? = input.run {
                if (workLocationLat != "13.7325662" && workLocationLng != "100.5674697") {
                        LocationEntity(workLocationLat.toDouble(), workLocationLng.toDouble(), workLocationName, workLocationAddress)
                } else {
                        null
                }
         }

        return FilterSettingEntity(favoriteJobCategoryIds, workHoursPerDay, workLocation, input.workLocationRadiusInMetre, input.onlyDayWorkGuaranteedJob)
    }

}
