/*
 * Predicate that keeps only Output items whose workBranchId equals the one in the Input given at
 * construction, for use with an RxJava filter step.
 */
package com.dalverex.dayworkapp.data.work

import com.dalverex.dayworkapp.domain.work.RetrieveWorkUnitsByWorkBranchIdUseCase

import io.reactivex.functions.Predicate

class WorkUnitBranchFilter(private val input: RetrieveWorkUnitsByWorkBranchIdUseCase.Input) :
    Predicate<RetrieveWorkUnitsByWorkBranchIdUseCase.Output> {
    override fun test(it: RetrieveWorkUnitsByWorkBranchIdUseCase.Output): Boolean {
        return it.workBranchId == input.workBranchId
    }
}
