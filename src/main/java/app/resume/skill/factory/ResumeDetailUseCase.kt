/*
 * Wraps the repository's resume detail fetch as a completable use case; the placeholder parameter
 * is not read and the repository's Completable is returned as is.
 */
package app.resume.skill.factory

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class ResumeDetailUseCase @Inject constructor(
    private val resumeRepository: ResumeRepository) : CompletableUseCase<Placeholder>() {
    override fun buildUseCase(param: Placeholder): Completable = resumeRepository.fetchResumeDetail()

}
