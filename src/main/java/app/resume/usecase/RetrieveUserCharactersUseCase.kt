/*
 * Exposes ResumeRepository's stream of UserCharacterEntity lists as a FlowableUseCase. The
 * Placeholder parameter is ignored, and emissions, completion and errors pass through from
 * retrieveUserCharacters unchanged.
 */
package app.resume.usecase

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class RetrieveUserCharactersUseCase @Inject constructor(
    private val resumeRepository: ResumeRepository
) : FlowableUseCase<Placeholder, List<UserCharacterEntity>>() {
    override fun buildUseCase(param: Placeholder): Flowable<out List<UserCharacterEntity>> {
        return resumeRepository.retrieveUserCharacters()
    }
}
