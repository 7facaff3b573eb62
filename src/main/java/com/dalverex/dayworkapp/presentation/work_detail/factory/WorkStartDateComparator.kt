/*
 * Orders work detail list items by ascending viewType, treating any pair with a null item as
 * equal.
 */
package com.dalverex.dayworkapp.presentation.work_detail.factory

import javax.inject.Inject
class WorkStartDateComparator @Inject constructor() : Comparator<WorkDetailListItem> {
    override fun compare(o1: WorkDetailListItem?, o2: WorkDetailListItem?) =
        o1?.let { i1 -> o2?.let { i2 -> i1.viewType - i2.viewType } } ?: 0
}
