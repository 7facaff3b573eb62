package app.filter

import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import io.reactivex.Completable

class FetchFilterUseCase(
    private val filterSettingRepository: FilterSettingRepository
) : CompletableUseCase<Placeholder>() {
    override fun buildUseCase(params: Placeholder): Completable {
        return filterSettingRepository.fetchFilter()
    }
}
