/*
 * Passes the query string unchanged to AddressRepository.searchAddress and returns that Single as
 * the use case result; this class does no filtering or empty-query handling of its own.
 */
package app.address

import javax.inject.Inject
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

/**
 * Searches addresses whose sub-district, district or province match the query.
 */
class AddressSearchUseCase @Inject constructor(
    private val addressRepository: AddressRepository
) : SingleUseCase<String, List<AddressEntity>>() {
    override fun buildUseCase(params: String): Single<out List<AddressEntity>> =
        addressRepository.searchAddress(params)
}
