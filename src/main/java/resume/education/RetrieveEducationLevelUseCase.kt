package resume.education

import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase

class RetrieveEducationLevelUseCase(private val resumeRepository: ResumeRepository) : FlowableUseCase<Placeholder, List<EducationLevelEntity>>() {

    /**
     * Emits lists of education levels from the repository; the placeholder parameter is ignored,
     * so every call is identical.
     */
    override fun buildUseCase(param: Placeholder): i.a.i_2<List<EducationLevelEntity>> {
        return resumeRepository.retrieveEducationLevel()
    }
}
