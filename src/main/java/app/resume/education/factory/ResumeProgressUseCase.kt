/*
 * Exposes the repository's stream of resume progress values as a flowable use case, emitting each
 * entity unchanged; the placeholder parameter is not read.
 */
package app.resume.education.factory

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class ResumeProgressUseCase @Inject constructor(
    private val resumeRepository: ResumeRepository
) : FlowableUseCase<Placeholder, ResumeProgressEntity>() {
    override fun buildUseCase(param: Placeholder):  Flowable<ResumeProgressEntity> =
        resumeRepository.retrieveResumeProgress()

}
