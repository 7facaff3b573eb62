/*
 * Passes a branch id, a work branch id and a unit-filter array straight to the repository. It
 * streams back the matching work units with a branch registration flag and the two ids.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class RetrieveWorkUnitsByWorkBranchIdUseCase @Inject constructor(
    private val workRepository: WorkRepository
) : FlowableUseCase<RetrieveWorkUnitsByWorkBranchIdUseCase.Input, RetrieveWorkUnitsByWorkBranchIdUseCase.Output>() {

    override fun buildUseCase(param: Input): Flowable<out Output> {
        return workRepository.retrieveWorkUnitsByWorkBranchId(param)
    }

    data class Input(
        val branchId: Int,
        val workBranchId: Int,
        val workUnitFilters: Array<Int>
    ) {
        /**
         * A data class compares array properties by reference, so contentEquals makes two inputs
         * with the same filter values equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Input

            if (branchId != other.branchId) return false
            if (workBranchId != other.workBranchId) return false
            if (!workUnitFilters.contentEquals(other.workUnitFilters)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = branchId
            result = 31 * result + workBranchId
            // contentHashCode keeps hashCode consistent with the content-based equals, e.g. two
            // inputs with filters [1, 2] hash alike.
            result = 31 * result + workUnitFilters.contentHashCode()
            return result
        }
    }

    data class Output(
        val workUnits: List<WorkUnitEntity>,
        val branchRegistration: Boolean,
        val branchId: Int,
        val workBranchId: Int
    ) {
        companion object {
            /**
             * Result with no units, no registration and -1 for both ids.
             */
            fun empty(): Output {
                return Output(emptyList(), false, -1, -1)
            }
        }
    }
}
