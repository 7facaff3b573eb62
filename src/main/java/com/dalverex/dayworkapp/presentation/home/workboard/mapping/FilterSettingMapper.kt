/*
 * Converts a saved work-board filter and the known work categories into the list of chip items
 * shown above the board. Items are added in a fixed order: the guaranteed-work flag, one item per
 * favourite category, at most one work-hours item, then the location radius. Each item's
 * filterItemViewType tells which kind of filter it removes.
 */
package com.dalverex.dayworkapp.presentation.home.workboard.mapping

import javax.inject.Inject
import android.content.Context
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.limitMessageLength
import com.dalverex.dayworkapp.domain.work.WorkCategoryEntity
import app.filter.FilterSettingEntity
import app.filter.FourthWorkHoursOption as WorkHoursMoreThan8
import app.filter.FirstWorkHoursOption as WorkHoursNotExceed3
import app.filter.SecondWorkHoursOption as WorkHoursNotExceed5
import app.filter.ThirdWorkHoursOption as WorkHoursNotExceed8
import io.reactivex.functions.Function

/**
 * Implements RxJava's Function, so it can be passed directly to a map operator over FilterInput
 * values.
 */
class FilterSettingMapper @Inject constructor(private val context: Context) : Function<FilterSettingMapper.FilterInput, List<LayoutProvider>> {

    /**
     * Bundles the filter with the category list, because category ids are turned into names here.
     */
    class FilterInput(val filter: FilterSettingEntity, val categories: List<WorkCategoryEntity>)

    // Item view types: -1 guaranteed work, 1 work category, 2 work hours per day, 3 location radius
    override fun apply(input: FilterInput): List<LayoutProvider> {
        val result = mutableListOf<LayoutProvider>()
        val filter = input.filter
        val categories = input.categories

        if (filter.isOnlyDayWorkGuaranteedJob) {
            val label = context.getString(R.string.label_only_daywork_guarantee_desc)
            result.add(FilterSettingOnWorkBoardViewEntity(label, -1))
        }

        /**
         * Ids keep the filter's order, and a repeated id gives a repeated chip.
         */
        filter.workFavoriteCategoryIds.forEach { categoryId ->
            val category = categories.find { category -> categoryId == category.categoryId }

            // An id with no matching category gives a chip with an empty label and a null removal
            // value.
            val categoryName = category?.categoryNameDefault ?: ""
            val categoryId = category?.categoryId

            result.add(FilterSettingOnWorkBoardViewEntity(categoryName, 1, neededValueForRemoving = categoryId))
        }

        /**
         * The four options are checked in turn and only one can match; any other value adds no
         * hours chip.
         */
        if (filter.workHoursPerDay == WorkHoursNotExceed3) {
            val label = context.getString(R.string.label_not_exceed_3)
            result.add(FilterSettingOnWorkBoardViewEntity(label, 2))
        }
        else if (filter.workHoursPerDay == WorkHoursNotExceed5) {
            val label = context.getString(R.string.label_not_exceed_5)
            result.add(FilterSettingOnWorkBoardViewEntity(label, 2))
        }
        else if (filter.workHoursPerDay == WorkHoursNotExceed8) {
            val label = context.getString(R.string.label_not_exceed_8)
            result.add(FilterSettingOnWorkBoardViewEntity(label, 2))
        }
        else if (filter.workHoursPerDay == WorkHoursMoreThan8) {
            val label = context.getString(R.string.label_more_than_8)
            result.add(FilterSettingOnWorkBoardViewEntity(label, 2))
        }

        /**
         * This chip is added only when a preferred location is set; a null location adds no radius
         * chip.
         */
        filter.preferLocation?.let { location ->
            val kilometreText = context.getString(R.string.label_kilometre)
            val aroundText = context.getString(R.string.label_around)
            // Converts metres to kilometres; for example, a 5000-metre radius gives 5.
            val radiusInKm = filter.locationRadiusInMetre / 1000
            val label = "$radiusInKm $kilometreText $aroundText ${location.name?.limitMessageLength(30)}"
            result.add(FilterSettingOnWorkBoardViewEntity(label, 3))
        }

        return result
    }
}
