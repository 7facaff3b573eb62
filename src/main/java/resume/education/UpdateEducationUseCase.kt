/*
 * Sends a full list of education entries to the repository as a Completable use case.
 */
package resume.education

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class UpdateEducationUseCase @Inject constructor(private val resumeRepository: ResumeRepository) : CompletableUseCase<List<EducationEntity>>() {

    /**
     * The list is forwarded without checks, so an empty list reaches updateEducation as is.
     */
    override fun buildUseCase(param: List<EducationEntity>): Completable {
        return resumeRepository.updateEducation(param)
    }
}
