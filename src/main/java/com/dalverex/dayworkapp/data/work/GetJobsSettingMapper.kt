/*
 * Pairs each FilterSettingEntity with the constructor's token, first the token then the setting,
 * so a later step receives both together.
 */
package com.dalverex.dayworkapp.data.work

import app.filter.FilterSettingEntity

import io.reactivex.functions.Function

class GetJobsSettingMapper(private val token : String) : Function<FilterSettingEntity,Pair<String,FilterSettingEntity>> {
    override fun apply(setting: FilterSettingEntity): Pair<String, FilterSettingEntity> {
        return Pair<String,FilterSettingEntity>(token,setting)
    }
}
