/*
 * Wraps the repository's resume conclusion-and-progress fetch as a completable use case; the
 * placeholder parameter is not read, and completion or error comes from the repository call.
 */
package app.resume.education.factory

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class ConclusionAndProgressUseCase @Inject constructor(
    private val resumeRepository: ResumeRepository
) : CompletableUseCase<Placeholder>() {
    override fun buildUseCase(param: Placeholder): Completable =
        resumeRepository.fetchResumeConclusionAndProgress()
}
