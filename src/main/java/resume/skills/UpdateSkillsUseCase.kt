/*
 * Completable use case that forwards the given SkillEntity list to resumeRepository.updateSkills
 * and returns that Completable unchanged.
 */
package resume.skills

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class UpdateSkillsUseCase @Inject constructor(private val resumeRepository: ResumeRepository) : CompletableUseCase<List<SkillEntity>>() {

    override fun buildUseCase(param: List<SkillEntity>): Completable {
        return resumeRepository.updateSkills(param)
    }
}
