/*
 * Turns the repository's stream of language lists into a Flowable use case.
 */
package resume.language

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class RetrieveLanguagesUseCase @Inject constructor(private val resumeRepository: ResumeRepository) : FlowableUseCase<Placeholder, List<LanguageEntity>>() {

    /**
     * The Placeholder argument is ignored, and the repository's Flowable is returned unchanged, so
     * every emitted list reaches subscribers directly.
     */
    override fun buildUseCase(param: Placeholder): Flowable<List<LanguageEntity>> {
        return resumeRepository.retrieveLanguages()
    }
}
