/*
 * Adapts the pair emitted by combineLatest into FilterSettingMapper.FilterInput, passing first and
 * second to its constructor in that order, so the pair can feed the mapper in a map step; one
 * stateless INSTANCE is shared.
 */
package com.dalverex.dayworkapp.presentation.home.workboard

import app.filter.FilterSettingEntity
import com.dalverex.dayworkapp.domain.work.WorkCategoryEntity
import com.dalverex.dayworkapp.presentation.home.workboard.mapping.FilterSettingMapper
import io.reactivex.functions.Function

internal class JobFilterPairMapper
    : Function<Pair<FilterSettingEntity, List<WorkCategoryEntity>>,
    FilterSettingMapper.FilterInput> {
    override fun apply(it: Pair<FilterSettingEntity, List<WorkCategoryEntity>>): FilterSettingMapper.FilterInput {
        return FilterSettingMapper.FilterInput(it.first, it.second)
    }

    companion object {
        @JvmField
        val INSTANCE = JobFilterPairMapper()
    }
}
