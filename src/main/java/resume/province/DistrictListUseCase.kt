/*
 * Single-result use case that passes its Int parameter straight to
 * resumeRepository.getAllDistrictsInProvince and returns that repository Single unchanged.
 */
package resume.province

import javax.inject.Inject
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class DistrictListUseCase @Inject constructor(private val resumeRepository: ResumeRepository) : SingleUseCase<Int, List<DistrictResumeEntity>>() {

    override fun buildUseCase(params: Int): Single<List<DistrictResumeEntity>> {
        return resumeRepository.getAllDistrictsInProvince(params)
    }
}
