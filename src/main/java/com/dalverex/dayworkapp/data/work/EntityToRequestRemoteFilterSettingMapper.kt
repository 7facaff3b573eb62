package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import android.content.Context

import app.filter.FilterSettingEntity
import app.filter.FirstWorkHoursOption
import app.filter.FourthWorkHoursOption
import app.filter.SecondWorkHoursOption
import app.filter.ThirdWorkHoursOption

import com.dalverex.dayworkapp.core.theme.getAppLanguage

import io.reactivex.functions.BiFunction

/**
 * Responsible for mapping a [FilterSettingEntity] to a [RequestFilterSetting].
 */
class EntityToRequestRemoteFilterSettingMapper @Inject constructor(
    private val context: Context
) : BiFunction<FilterSettingEntity, Int, RequestFilterSetting> {

    /**
     * Maps a [FilterSettingEntity] to a [RequestFilterSetting].
     *
     * @param input The [FilterSettingEntity] to map.
     * @param page The page number.
     *
     * @return The mapped [RequestFilterSetting].
     */
    override fun apply(input: FilterSettingEntity, page: Int): RequestFilterSetting {
        // Results are requested in the app's current language.
        val language = context.getAppLanguage()
        // Coordinates stay null when no preferred location is set, and null latitude or longitude
        // is passed through as null below.
        val preferLocationLatitude = input.preferLocation?.latitude
        val preferLocationLongitude = input.preferLocation?.longitude

        // Radius is sent only when both coordinates exist; without a point to measure from, the
        // server would get a radius with no centre.
        val locationRadiusInMetre =
            if (preferLocationLatitude == null || preferLocationLongitude == null) null else input.locationRadiusInMetre

        // An empty category list becomes null, so no category filter is sent instead of an empty
        // array.
        val workFavoriteCategoryIds = input.workFavoriteCategoryIds
            .takeIf { it.isNotEmpty() }
            ?.toTypedArray()

        // Request codes of the work hours per day options; any other option sends none.
        val workHour = when (input.workHoursPerDay) {
            FirstWorkHoursOption -> 1
            SecondWorkHoursOption -> 2
            ThirdWorkHoursOption -> 3
            FourthWorkHoursOption -> 4
            else -> null
        }
        // Page size is fixed at 20, so page numbers count in blocks of 20 results, e.g. page 3
        // with 20 per page.
        return RequestFilterSetting(
            language = language,
            radius = locationRadiusInMetre,
            workCategoryIds = workFavoriteCategoryIds,
            lat = preferLocationLatitude?.toFloat(),
            lng = preferLocationLongitude?.toFloat(),
            workingHoursId = workHour,
            page = page,
            perPage = 20,
            isVerifiedByDaywork = input.isOnlyDayWorkGuaranteedJob
        )
    }
}
