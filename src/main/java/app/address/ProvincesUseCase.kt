/*
 * Always calls AddressRepository.getProvinces. The SingleUseCase type requires the Placeholder
 * parameter, but the method never reads it, so any Placeholder value gives the same request.
 */
package app.address

import javax.inject.Inject
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

/**
 * Loads every province.
 */
class ProvincesUseCase @Inject constructor(
    private val addressRepository: AddressRepository
) : SingleUseCase<Placeholder, List<ProvinceEntity>>() {
    override fun buildUseCase(params: Placeholder): Single<out List<ProvinceEntity>> =
        addressRepository.getProvinces()
}
