package resume.education

import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase

class RetrieveUserEducationUseCase(private val resumeRepository: ResumeRepository) : FlowableUseCase<Placeholder, List<EducationEntity>>() {

    /**
     * Emits the user's education entries as lists from the repository; the placeholder parameter
     * carries no input.
     */
    override fun buildUseCase(param: Placeholder): i.a.i_2<List<EducationEntity>> {
        return resumeRepository.retrieveUserEducation()
    }
}
