package resume.education

import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase

class UpdateEducationUseCase(private val resumeRepository: ResumeRepository) : CompletableUseCase<List<EducationEntity>>() {

    /**
     * Passes the whole list to the repository in one call and signals only completion or error.
     */
    override fun buildUseCase(param: List<EducationEntity>): i.a.b {
        return resumeRepository.updateEducation(param)
    }
}
