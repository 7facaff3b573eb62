/*
 * Turns work categories into child job function rows, marking a row selected when its category id
 * is among the given ids.
 */
package com.dalverex.dayworkapp.presentation.work_filter

import javax.inject.Inject
import com.dalverex.dayworkapp.domain.work.WorkCategoryEntity
import com.dalverex.dayworkapp.presentation.work_filter.child_job_function.ChildJobFunctionViewEntity
import io.reactivex.functions.Function

class WorkCategoryMapper @Inject constructor() : Function<WorkCategoryMapper.WorkCategoryInput, List<ChildJobFunctionViewEntity>> {

    class WorkCategoryInput(
            val workCategoryEntities: List<WorkCategoryEntity>,
            val selectedIds: Array<Int>
    )

    override fun apply(input: WorkCategoryInput): List<ChildJobFunctionViewEntity> {
        /**
         * Produces one row per category in input order, and a null default name becomes an empty
         * string. For example, with selectedIds [3, 7], a category with id 7 is marked selected
         * and one with id 5 is not.
         */
        return input.workCategoryEntities.map { workCategory ->
            ChildJobFunctionViewEntity(
                    jobFunctionNameBasedOnLang = workCategory.categoryNameDefault ?: "",
                    jobFunctionNameTH = workCategory.categoryNameTH,
                    jobFunctionNameEN = workCategory.categoryNameEN,
                    jobFunctionId = workCategory.categoryId,
                    selected = input.selectedIds.contains(workCategory.categoryId)
            )
        }
    }


}
