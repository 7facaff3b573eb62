/*
 * Reads an ID card image at the given path, searches addresses by its sub-district and district,
 * and turns the matches into a SatisfactionResult through AddressListMapper.
 */
package app.certificate

import javax.inject.Inject
import app.address.AddressSearchUseCase
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single

class SearchAddressByIdCardUseCase @Inject constructor(
    private val certificateRepository: CertificateRepository,
    val searchAddressUseCase: AddressSearchUseCase
) : SingleUseCase<String, SatisfactionResult>() {

    override fun buildUseCase(path: String): Single<SatisfactionResult> {

        return certificateRepository.processIDCard(path).flatMap { idCard: ProcessedIDCardInfoEntity ->
            val query = "${idCard.subDistrict} ${idCard.district}".trim()

            // When both parts are empty, trim leaves an empty query, so no search runs and the
            // card is returned with no address.
            if (query.isEmpty()) {
                return@flatMap Single.just(SatisfactionResult.SatisfiedWithNoAddress(idCard))
            }

            return@flatMap searchAddressUseCase(query).map(AddressListMapper(idCard))
        }
    }
}
