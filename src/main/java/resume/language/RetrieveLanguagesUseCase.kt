package resume.language

import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase

class RetrieveLanguagesUseCase(private val resumeRepository: ResumeRepository) : FlowableUseCase<Placeholder, List<LanguageEntity>>() {

    /**
     * Emits language lists from the repository; the placeholder parameter carries no input, so
     * every call is identical.
     */
    override fun buildUseCase(param: Placeholder): i.a.i_2<List<LanguageEntity>> {
        return resumeRepository.retrieveLanguages()
    }
}
