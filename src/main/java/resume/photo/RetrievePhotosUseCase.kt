/*
 * Exposes the repository's photos as a Flowable of PhotoEntity lists, so subscribers receive every
 * list the repository emits rather than one result; the placeholder parameter carries nothing.
 */
package resume.photo

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class RetrievePhotosUseCase @Inject constructor(
    private val resumeRepository: ResumeRepository
) : FlowableUseCase<Placeholder, List<PhotoEntity>>() {

    override fun buildUseCase(param: Placeholder): Flowable<List<PhotoEntity>>
            = resumeRepository.retrievePhotos()
}
