package resume.language

import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class FetchLanguagesUseCase(private val resumeRepository: ResumeRepository) : CompletableUseCase<Placeholder>() {

    /**
     * Completes when the repository fetch ends; languages themselves are not returned by this
     * stream.
     */
    override fun buildUseCase(param: Placeholder): Completable {
        return resumeRepository.fetchLanguages()
    }
}
