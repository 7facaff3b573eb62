/*
 * Fetches work units for a work and branch. It then keeps only those with no user work or with a
 * user-work state in allowedStatuses, and leaves registrable unchanged.
 */
package app.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import com.dalverex.dayworkapp.domain.work.WorkRepository
import com.dalverex.dayworkapp.domain.work.WorkUnitEntity
import io.reactivex.Single

class FetchWorkUnits @Inject constructor(private val workRepository: WorkRepository)
    : SingleUseCase<FetchWorkUnits.Input, FetchWorkUnits.Output>() {

    /**
     * Passes Input straight to the repository; only workUnits is rewritten in the copied Output.
     */
    override fun buildUseCase(param: Input): Single<Output> {
        return workRepository.getWorkUnitsByBranchIdAuthenCase(param)
                .map { output ->
                    val workUnits = output.workUnits
                    output.copy(
                            workUnits = workUnits.run {
                                // Builds a new list in input order; e.g. units with states 2, 5
                                // and no user work keep the first and third.
                                val filteredWorkList = fold(mutableListOf<WorkUnitEntity>()) { list: MutableList<WorkUnitEntity>, worker: WorkUnitEntity ->
                                    worker.run {
                                        if (userWork == null || userWork.userWorkState in allowedStatuses) list.add(worker)
                                    }
                                    return@fold list
                                }
                                filteredWorkList
                            }
                    )
                }
    }

    // User-work statuses whose work units are kept
    private val allowedStatuses = arrayOf(1, 2, 3, 4, 8)

    data class Output(val workUnits: List<WorkUnitEntity>, val registrable: Boolean)
    data class Input(val workId: Int, val branchId: Int)

}
