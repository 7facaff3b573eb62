/*
 * Flowable use case that ignores its Placeholder argument and returns
 * resumeRepository.retrieveWorkExpState() directly, so each WorkExpStateEntity the repository
 * emits reaches subscribers unaltered.
 */
package resume.workexp

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class RetrieveWorkExpStateUseCase @Inject constructor(private val resumeRepository: ResumeRepository) : FlowableUseCase<Placeholder, WorkExpStateEntity>() {

    override fun buildUseCase(param: Placeholder): Flowable<WorkExpStateEntity> {
        return resumeRepository.retrieveWorkExpState()
    }
}
