/*
 * Exposes the repository's education fetch as a Completable use case.
 */
package resume.education

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class FetchEducationUseCase @Inject constructor(private val resumeRepository: ResumeRepository) : CompletableUseCase<Placeholder>() {

    /**
     * The Placeholder argument is ignored, and the repository's Completable is returned as is, so
     * its completion and errors pass straight through.
     */
    override fun buildUseCase(param: Placeholder): Completable {
        return resumeRepository.fetchEducation()
    }
}
