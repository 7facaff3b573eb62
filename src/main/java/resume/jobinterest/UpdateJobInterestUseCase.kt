/*
 * Sends a full list of job interests, with their selection flags, to the repository as a
 * Completable use case.
 */
package resume.jobinterest

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class UpdateJobInterestUseCase @Inject constructor(private val resumeRepository: ResumeRepository) : CompletableUseCase<List<JobInterestEntity>>() {

    /**
     * The list is forwarded without checks, so an empty list reaches updateJobInterest as is.
     */
    override fun buildUseCase(param: List<JobInterestEntity>): Completable {
        return resumeRepository.updateJobInterest(param)
    }
}
