/*
 * Completable use case that forwards the whole WorkExpStateEntity, flag and experience list
 * together, to resumeRepository.updateWorkExpState unchanged.
 */
package resume.workexp

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class UpdateWorkExpStateUseCase @Inject constructor(private val resumeRepository: ResumeRepository) : CompletableUseCase<WorkExpStateEntity>() {

    override fun buildUseCase(param: WorkExpStateEntity): Completable {
        return resumeRepository.updateWorkExpState(param)
    }
}
