package resume.photo

import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class FetchPhotosUseCase(
    private val resumeRepository: ResumeRepository
) : CompletableUseCase<Placeholder>() {
    /**
     * Completes when the repository fetch finishes; the Placeholder parameter carries no input and
     * is not read.
     */
    override fun buildUseCase(param: Placeholder): Completable {
        return resumeRepository.fetchPhotos()
    }
}
