package com.dalverex.dayworkapp.data.work

import com.dalverex.dayworkapp.domain.work.RetrieveWorkUnitsByWorkBranchIdUseCase

import io.reactivex.functions.Function

class WorkUnitBranchMapper(private val input: RetrieveWorkUnitsByWorkBranchIdUseCase.Input) :
    Function<RetrieveWorkUnitsByWorkBranchIdUseCase.Output, RetrieveWorkUnitsByWorkBranchIdUseCase.Output> {

    /**
     * Returns a copy with only the filtered units; the incoming output object is not altered.
     */
    override fun apply(it: RetrieveWorkUnitsByWorkBranchIdUseCase.Output): RetrieveWorkUnitsByWorkBranchIdUseCase.Output {
        // Units without a user work are always kept; others only when their state is in the filters
        val filteredWorkUnitList = it.workUnits.filter { workUnitList ->
            workUnitList.userWork == null || workUnitList.userWork!!.userWorkState in input.workUnitFilters
        }
        // With empty workUnitFilters, only units whose userWork is null survive.
        return it.copy(workUnits = filteredWorkUnitList)
    }
}
