/*
 * A category id with Default, TH and EN names, all of them nullable.
 */
package com.dalverex.dayworkapp.domain.work

data class WorkCategoryEntity(
    val categoryId: Int,
    val categoryNameDefault: String?,
    val categoryNameTH: String?,
    val categoryNameEN: String?,
)
