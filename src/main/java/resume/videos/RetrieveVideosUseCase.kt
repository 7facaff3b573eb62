/*
 * Flowable use case that ignores its Placeholder argument and returns
 * resumeRepository.retrieveVideos() directly, so every VideoEntity list the repository emits
 * reaches subscribers unaltered.
 */
package resume.videos

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class RetrieveVideosUseCase @Inject constructor(private val resumeRepository: ResumeRepository) : FlowableUseCase<Placeholder, List<VideoEntity>>() {

    override fun buildUseCase(param: Placeholder): Flowable<List<VideoEntity>> {
        return resumeRepository.retrieveVideos()
    }
}
