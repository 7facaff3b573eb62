/*
 * Supplies filter-setting messages by reading string resources through the injected Context. Each
 * getter reads its resource on every access, and nothing is cached.
 */
package com.dalverex.dayworkapp.data.work_filter

import javax.inject.Inject
import android.content.Context

import com.dalverex.dayworkapp.R

import app.filter.FilterSettingMessages

class FilterSettingMessageImpl @Inject constructor(private val context: Context) : FilterSettingMessages {
    override val failedOnSavingFilters: String
        get() = context.getString(R.string.label_failed_on_saving_filters)
    /**
     * This property and the next one are not declared by FilterSettingMessages, so callers can
     * reach them only through this concrete type.
     */
    val loadingFilterMessage: String
        get() = context.getString(R.string.label_loading_filter_setting)
    val unexpectedRegionName: String
        get() = context.getString(R.string.label_unexpected_region_name)
}
