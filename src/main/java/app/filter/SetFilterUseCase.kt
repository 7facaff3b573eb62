/*
 * Passes the given FilterSettingEntity straight to the repository's setFilter and returns that
 * Single as it is, without making its own copy of the entity.
 */
package app.filter

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

/**
 * Saves the filter; emits whether it was saved. Callers fetch it again to refresh the work board.
 */
class SetFilterUseCase @Inject constructor(
    private val filterSettingRepository: FilterSettingRepository
) : SingleUseCase<FilterSettingEntity, Boolean>() {
    override fun buildUseCase(params: FilterSettingEntity): Single<out Boolean> {
        return filterSettingRepository.setFilter(params)
    }
}
