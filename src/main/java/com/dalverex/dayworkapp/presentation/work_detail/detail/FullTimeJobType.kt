/*
 * A DetailAction that carries a full-time job entity and its branch view entity, with payment,
 * working date and working time already held as strings.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail

import com.dalverex.dayworkapp.core.widget.BranchDetailView.ViewEntity
import com.dalverex.dayworkapp.domain.work.FullTimeUnitEntity

data class FullTimeJobType(
    val fullTimeJobEntity: FullTimeUnitEntity,
    val branchViewEntity: ViewEntity,
    val payment: String,
    val workingDate:String,
    val workingTime:String
):DetailAction()
