/*
 * Asks ResumeRepository to fetch the user's characters and returns its Completable unchanged. The
 * Placeholder parameter is ignored, and completion or error comes straight from the repository.
 */
package app.resume.usecase

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class FetchUserCharactersUseCase @Inject constructor(
    private val resumeRepository: ResumeRepository
) : CompletableUseCase<Placeholder>() {
    override fun buildUseCase(param: Placeholder): Completable {
        return resumeRepository.fetchUserCharacters()
    }
}
