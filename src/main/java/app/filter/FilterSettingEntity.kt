/*
 * Holds a mutable job filter whose fields and category set callers may change in place. The
 * companion's three factory methods each build a new default instance on every call, so changing
 * one result never changes another.
 */
package app.filter

/**
 * The job filter of the work board: favourite job categories, daily working hours, preferred
 * location with its radius, and whether only guaranteed jobs are shown.
 */
data class FilterSettingEntity(
    var workFavoriteCategoryIds: MutableSet<Int>,
    var workHoursPerDay: WorkHoursOption,
    var preferLocation: LocationEntity?,
    var locationRadiusInMetre: Int,
    var onlyDayWorkGuaranteedJob: Boolean
) {

    /**
     * Read-only view of onlyDayWorkGuaranteedJob that reflects its current value.
     */
    val isOnlyDayWorkGuaranteedJob: Boolean
        get() = onlyDayWorkGuaranteedJob

    companion object {
        /** No categories, any hours, no location, a radius of 15 km, all jobs. */
        fun defaultFilter(): FilterSettingEntity =
            FilterSettingEntity(mutableSetOf(), AnyWorkHours, null, 15_000, false)

        fun default(): FilterSettingEntity = defaultFilter()

        fun empty(): FilterSettingEntity = defaultFilter()
    }
}
