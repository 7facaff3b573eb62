/*
 * Flowable use case that ignores its Placeholder argument and returns
 * resumeRepository.retrieveSkills() directly, so every SkillEntity list the repository emits
 * reaches subscribers unaltered.
 */
package resume.skills

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class RetrieveSkillsUseCase @Inject constructor(private val resumeRepository: ResumeRepository) : FlowableUseCase<Placeholder, List<SkillEntity>>() {

    override fun buildUseCase(param: Placeholder): Flowable<List<SkillEntity>> {
        return resumeRepository.retrieveSkills()
    }
}
