/*
 * Flowable use case that ignores its Placeholder argument and returns
 * resumeRepository.retrieveResumeProvince() directly, so every ProvinceResumeEntity list the
 * repository emits reaches subscribers unaltered.
 */
package resume.province

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class RetrieveProvinceUseCase @Inject constructor(private val resumeRepository: ResumeRepository) : FlowableUseCase<Placeholder, List<ProvinceResumeEntity>>() {

    override fun buildUseCase(param: Placeholder): Flowable<List<ProvinceResumeEntity>> {
        return resumeRepository.retrieveResumeProvince()
    }
}
