/*
 * Turns the repository's stream of the user's education entries into a Flowable use case.
 */
package resume.education

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class RetrieveUserEducationUseCase @Inject constructor(private val resumeRepository: ResumeRepository) : FlowableUseCase<Placeholder, List<EducationEntity>>() {

    /**
     * The Placeholder argument is ignored, and the repository's Flowable is returned unchanged, so
     * every emitted list passes straight through.
     */
    override fun buildUseCase(param: Placeholder): Flowable<List<EducationEntity>> {
        return resumeRepository.retrieveUserEducation()
    }
}
