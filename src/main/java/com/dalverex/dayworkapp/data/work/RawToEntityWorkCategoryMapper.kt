/*
 * Copies a raw WorkCategory into a WorkCategoryEntity, keeping the default name and the nameTH and
 * nameEN variants as separate fields.
 */
package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import com.dalverex.dayworkapp.domain.work.WorkCategoryEntity
import io.reactivex.functions.Function

class RawToEntityWorkCategoryMapper @Inject constructor():
    Function<WorkCategory, WorkCategoryEntity> {
    override fun apply(raw: WorkCategory): WorkCategoryEntity {
        return WorkCategoryEntity(
            categoryId = raw.workCategoryID,
            categoryNameDefault = raw.name,
            categoryNameTH = raw.nameTH,
            categoryNameEN = raw.nameEN
        )
    }
}
