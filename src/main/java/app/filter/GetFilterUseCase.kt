/*
 * Wraps the repository's one-shot getFilter as a Single use case. The Placeholder parameter is
 * ignored, and the Single returned is the repository's own, unchanged.
 */
package app.filter

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class GetFilterUseCase @Inject constructor(
    private val filterSettingRepository: FilterSettingRepository
) : SingleUseCase<Placeholder, FilterSettingEntity>() {
    override fun buildUseCase(params: Placeholder): Single<out FilterSettingEntity> {
        return filterSettingRepository.getFilter()
    }
}
