/*
 * Runs a job search through the repository, splitting the Pair parameter into its query string and
 * work identifier; completion and errors come straight from the repository.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class JobSearchUseCase @Inject constructor(
    private val workRepository: WorkRepository
): CompletableUseCase<Pair<String, WorkIdentifier>>() {
    override fun buildUseCase(param: Pair<String, WorkIdentifier>): Completable {
        return workRepository.fetchJobSearch(param.first, param.second)
    }
}
