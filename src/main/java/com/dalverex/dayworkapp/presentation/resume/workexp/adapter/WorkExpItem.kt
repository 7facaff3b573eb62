/*
 * Wraps one WorkExpEntity as a list item. It uses the same layout id WorkExpAdapterDelegate is
 * created with.
 */
package com.dalverex.dayworkapp.presentation.resume.workexp.adapter

import resume.workexp.WorkExpEntity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

/**
 * Adapter item for [WorkExpViewHolder].
 */
class WorkExpItem(val workExpEntity: WorkExpEntity) : LayoutProvider {
    override val layoutId: Int = R.layout.layout_work_exp_view
}
