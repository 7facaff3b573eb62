/*
 * Exposes the repository's filter stream as a Flowable use case. The Placeholder parameter is
 * ignored, and emissions come from retrieveFilter unchanged.
 */
package app.filter

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase
import io.reactivex.Flowable

class RetrieveFilterUseCase @Inject constructor(
    private val filterSettingRepository: FilterSettingRepository
) : FlowableUseCase<Placeholder, FilterSettingEntity>() {
    override fun buildUseCase(params: Placeholder): Flowable<out FilterSettingEntity> {
        return filterSettingRepository.retrieveFilter()
    }
}
