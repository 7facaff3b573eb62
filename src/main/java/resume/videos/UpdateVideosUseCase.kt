/*
 * Completable use case that forwards the given VideoEntity list to resumeRepository.updateVideos
 * and returns that Completable unchanged.
 */
package resume.videos

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class UpdateVideosUseCase @Inject constructor(private val resumeRepository: ResumeRepository) : CompletableUseCase<List<VideoEntity>>() {

    override fun buildUseCase(param: List<VideoEntity>): Completable {
        return resumeRepository.updateVideos(param)
    }
}
