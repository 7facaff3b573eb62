package resume.jobinterest

import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase

class RetrieveJobInterestUseCase(private val resumeRepository: ResumeRepository) : FlowableUseCase<Placeholder, List<JobInterestEntity>>() {

    /**
     * Emits lists of job interests from the repository; the placeholder parameter carries no input
     * to narrow the query.
     */
    override fun buildUseCase(param: Placeholder): i.a.i_2<List<JobInterestEntity>> {
        return resumeRepository.retrieveJobInterest()
    }
}
