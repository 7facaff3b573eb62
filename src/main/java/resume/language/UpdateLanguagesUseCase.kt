/*
 * Sends a full list of languages and their skill flags to the repository as a Completable use
 * case.
 */
package resume.language

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class UpdateLanguagesUseCase @Inject constructor(private val resumeRepository: ResumeRepository) : CompletableUseCase<List<LanguageEntity>>() {

    /**
     * The list is forwarded without checks, so an empty list reaches updateLanguages as is.
     */
    override fun buildUseCase(param: List<LanguageEntity>): Completable {
        return resumeRepository.updateLanguages(param)
    }
}
