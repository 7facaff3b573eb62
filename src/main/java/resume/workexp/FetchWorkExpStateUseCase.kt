/*
 * Completable use case that ignores its Placeholder argument and returns
 * resumeRepository.fetchWorkExpState() unchanged, so completion and errors come only from the
 * repository.
 */
package resume.workexp

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class FetchWorkExpStateUseCase @Inject constructor(private val resumeRepository: ResumeRepository) : CompletableUseCase<Placeholder>() {

    override fun buildUseCase(param: Placeholder): Completable {
        return resumeRepository.fetchWorkExpState()
    }
}
