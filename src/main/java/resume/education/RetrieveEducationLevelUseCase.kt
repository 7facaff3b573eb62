/*
 * Turns the repository's stream of education-level lists into a Flowable use case.
 */
package resume.education

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class RetrieveEducationLevelUseCase @Inject constructor(private val resumeRepository: ResumeRepository) : FlowableUseCase<Placeholder, List<EducationLevelEntity>>() {

    /**
     * The Placeholder argument is ignored, and the repository's Flowable is handed back unchanged,
     * so each list it emits reaches subscribers directly.
     */
    override fun buildUseCase(param: Placeholder): Flowable<List<EducationLevelEntity>> {
        return resumeRepository.retrieveEducationLevel()
    }
}
