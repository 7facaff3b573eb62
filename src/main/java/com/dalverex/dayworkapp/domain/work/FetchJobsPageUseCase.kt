/*
 * Loads jobs page by page and appends each page to the repository's job store. This instance
 * remembers the last page loaded and whether the end was reached. reset empties the store and both
 * values, so paging restarts at page 1.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import io.reactivex.Completable

class FetchJobsPageUseCase @Inject constructor(
    private val workRepository: WorkRepository
) : CompletableUseCase<Placeholder>() {

    private var pageIndex: Int = 0
    private var reachedEnd: Boolean = false

    override fun buildUseCase(param: Placeholder): Completable {
        // Computed when the Completable is built, e.g. after page 2 this requests page 3.
        val nextPageIndex = pageIndex + 1

        return workRepository.getJobs(nextPageIndex)
            .flatMapCompletable {
                // An empty reply leaves the page number unchanged.
                if (it.isNotEmpty()) {
                    pageIndex = nextPageIndex
                }

                // A page with fewer than 20 jobs is the last one
                if (it.isNullOrEmpty() || it.isNotEmpty() && it.size < 20) {
                    reachedEnd = true
                }

                return@flatMapCompletable workRepository.appendJobStore(it)
            }
    }

    fun reset() {
        workRepository.replaceJobStore(arrayListOf())
        pageIndex = 0
        reachedEnd = false
    }

    fun hasMore() = !reachedEnd
}
