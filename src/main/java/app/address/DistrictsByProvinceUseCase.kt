/*
 * Forwards the province id unchanged to AddressRepository.getDistrictsByProvinceID and returns its
 * Single, with no range or existence check of its own.
 */
package app.address

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

/**
 * Loads the districts of the province with the given id.
 */
class DistrictsByProvinceUseCase @Inject constructor(
    private val addressRepository: AddressRepository
) : SingleUseCase<Int, List<DistrictEntity>>() {
    override fun buildUseCase(params: Int): Single<out List<DistrictEntity>> =
        addressRepository.getDistrictsByProvinceID(params)
}
