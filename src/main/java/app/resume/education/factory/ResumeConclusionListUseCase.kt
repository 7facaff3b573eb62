/*
 * Exposes the repository's stream of resume conclusion lists as a flowable use case, passing each
 * emitted list through unchanged; the placeholder parameter carries no input and is not read.
 */
package app.resume.education.factory

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class ResumeConclusionListUseCase @Inject constructor(
    private val resumeRepository: ResumeRepository
) : FlowableUseCase<Placeholder, List<ResumeConclusionEntity>>() {
    override fun buildUseCase(param: Placeholder): Flowable<List<ResumeConclusionEntity>> =
        resumeRepository.retrieveResumeConclusion()
}
