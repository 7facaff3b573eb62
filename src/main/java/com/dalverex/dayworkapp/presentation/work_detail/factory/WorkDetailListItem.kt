/*
 * Marks a row of the work detail list with its view type.
 */
package com.dalverex.dayworkapp.presentation.work_detail.factory

import com.dalverex.dayworkapp.core.base.LayoutProvider

interface WorkDetailListItem : LayoutProvider {
    val viewType: Int
}
