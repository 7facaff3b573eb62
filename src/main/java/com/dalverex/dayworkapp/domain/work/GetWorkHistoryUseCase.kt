/*
 * Fetches work history for one tab and a start and end datetime by passing the whole input object
 * to the repository, which returns a Single list.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class GetWorkHistoryUseCase @Inject constructor(private val workRepository: WorkRepository):
    SingleUseCase<GetWorkHistoryUseCase.GetWorkHistoryInput, List<WorkHistoryEntity>>() {

    /**
     * The datetimes are plain strings, and this class does not check their format.
     */
    data class GetWorkHistoryInput(val workPeriod: WorkTab, val startDatetime: String, val endDatetime: String)

    override fun buildUseCase(param: GetWorkHistoryInput): Single<List<WorkHistoryEntity>> =
        workRepository.getWorkHistory(param)
}
