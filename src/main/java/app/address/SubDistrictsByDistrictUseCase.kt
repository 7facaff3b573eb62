/*
 * Hands the district id unchanged to AddressRepository.getSubDistrictsByDistrictID and returns
 * that Single as the result, adding no check on the id.
 */
package app.address

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

/**
 * Loads the sub-districts of the district with the given id.
 */
class SubDistrictsByDistrictUseCase @Inject constructor(
    private val addressRepository: AddressRepository
) : SingleUseCase<Int, List<SubDistrictEntity>>() {
    override fun buildUseCase(params: Int): Single<out List<SubDistrictEntity>> =
        addressRepository.getSubDistrictsByDistrictID(params)
}
