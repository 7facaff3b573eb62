/*
 * Passes the given UserCharacterEntity list to ResumeRepository.updateUserCharacters and returns
 * its Completable as is. The caller therefore sees the repository's own completion or error.
 */
package app.resume.usecase

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class UpdateUserCharactersUseCase @Inject constructor(
    private val resumeRepository: ResumeRepository
) : CompletableUseCase<List<UserCharacterEntity>>() {
    override fun buildUseCase(param: List<UserCharacterEntity>): Completable {
        return resumeRepository.updateUserCharacters(param)
    }

}
