/*
 * Triggers the repository's photo fetch as a completable use case that reports only completion or
 * failure, with no result value; its placeholder parameter is unused.
 */
package resume.photo

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class FetchPhotosUseCase @Inject constructor(
    private val resumeRepository: ResumeRepository
) : CompletableUseCase<Placeholder>() {
    override fun buildUseCase(param: Placeholder): Completable {
        return resumeRepository.fetchPhotos()
    }
}
