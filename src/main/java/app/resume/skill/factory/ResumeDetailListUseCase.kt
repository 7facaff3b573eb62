/*
 * Streams the repository's resume details and reduces each emitted list with DetailSelector, so
 * subscribers always receive exactly two items: a text entry followed by a file entry.
 */
package app.resume.skill.factory

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class ResumeDetailListUseCase @Inject constructor(
    private val resumeRepository: ResumeRepository
) : FlowableUseCase<Placeholder, List<ResumeDetailEntity>>() {
    override fun buildUseCase(param: Placeholder): Flowable<List<ResumeDetailEntity>> =
        resumeRepository.retrieveResumeDetail().map(DetailSelector)
}
