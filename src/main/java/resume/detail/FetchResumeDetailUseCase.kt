/*
 * Wraps the repository's resume-detail fetch as an injectable single-result use case that produces
 * a ResumePreviewEntity.
 */
package resume.detail

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase

class FetchResumeDetailUseCase @Inject constructor(private val resumeRepository: ResumeRepository) :
    SingleUseCase<Placeholder, ResumePreviewEntity>() {


    /**
     * The placeholder parameter is unused; the repository call alone decides the result.
     */
    override fun buildUseCase(param: Placeholder) = resumeRepository.resumeFetchResumeDetail()
}
