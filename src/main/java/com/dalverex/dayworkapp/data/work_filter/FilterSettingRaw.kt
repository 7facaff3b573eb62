/*
 * Holds filter settings in a flat form, with coordinates kept as decimal strings. It also provides
 * ready-made default and sample instances.
 */
package com.dalverex.dayworkapp.data.work_filter

/**
 * workHoursPerDay is -1 when no hours are chosen and 0 to 3 otherwise. A null category set means
 * no categories were chosen.
 */
data class FilterSettingRaw(
    val workFavoriteCategoryIds: Set<String>?,
    val workHoursPerDay: Int,
    val workLocationLat: String,
    val workLocationLng: String,
    val workLocationName: String?,
    val workLocationAddress: String?,
    val workLocationRadiusInMetre: Int,
    val onlyDayWorkGuaranteedJob: Boolean,
) {
    companion object {
        /**
         * This is a getter, so each access builds a new instance. It has no categories, no hours
         * choice, a 15000 metre radius and the fallback coordinates the mapper also uses.
         */
        val default: FilterSettingRaw
            get() = FilterSettingRaw(
                workFavoriteCategoryIds = null,
                workHoursPerDay = -1,
                workLocationLat = "13.7325662",
                workLocationLng = "100.5674697",
                workLocationName = null,
                workLocationAddress = null,
                workLocationRadiusInMetre = 15000,
                onlyDayWorkGuaranteedJob = false,
            )

        /**
         * A fixed sample with three categories, a 10000 metre radius and hours code 2, the code
         * the mapper produces for ThirdWorkHoursOption.
         */
        val testValues: FilterSettingRaw
            get() = FilterSettingRaw(
                workFavoriteCategoryIds = setOf("1", "2", "3"),
                workHoursPerDay = 2,
                workLocationLat = "13.7325662",
                workLocationLng = "100.5674697",
                workLocationName = "BNK48 Digital Live Studio",
                workLocationAddress = "8 ถนนสุขุมวิท แขวง คลองตันเหนือ เขต วัฒนา กรุงเทพมหานคร 10110",
                workLocationRadiusInMetre = 10000,
                onlyDayWorkGuaranteedJob = false,
            )
    }
}
