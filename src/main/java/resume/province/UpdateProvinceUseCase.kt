/*
 * Completable use case that forwards the given province list, districts included, to
 * resumeRepository.updateResumeProvince and returns its result unchanged.
 */
package resume.province

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class UpdateProvinceUseCase @Inject constructor(private val resumeRepository: ResumeRepository) : CompletableUseCase<List<ProvinceResumeEntity>>() {

    override fun buildUseCase(param: List<ProvinceResumeEntity>): Completable {
        return resumeRepository.updateResumeProvince(param)
    }
}
