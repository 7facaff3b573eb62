package resume.province

import app.resume.ResumeRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import i.a.b

/**
 * Hands the full province list, districts included, to the repository as one write.
 */
class UpdateProvinceUseCase(private val resumeRepository: ResumeRepository) : CompletableUseCase<List<ProvinceResumeEntity>>() {

    override fun buildUseCase(param: List<ProvinceResumeEntity>): b {
        return resumeRepository.updateResumeProvince(param)
    }
}
