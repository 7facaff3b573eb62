/*
 * Maps a photo URI paired with a single-address scan result into a UserCertificate. It implements
 * the RxJava Function interface, so it can serve directly as a mapping step, and the date
 * converter is its only dependency.
 */
package com.dalverex.dayworkapp.presentation.id_card.certificate

import javax.inject.Inject
import app.certificate.DocumentType
import app.certificate.NoRecordState
import app.certificate.SatisfactionResult.SatisfiedWith1Address
import app.certificate.UserCertificate
import app.datetime.format.BirthDateToRfc3339
import io.reactivex.functions.Function

/**
 * Turns a scanned ID card with its address into an ID card certificate that has not been sent
 * yet; first is the photo of the card, second the scan. Dates read from the card become RFC 3339.
 */
class IdCardEntityMapper @Inject constructor(
    private val birthDateToRfc3339: BirthDateToRfc3339
) : Function<Pair<String, SatisfiedWith1Address>, UserCertificate> {

    override fun apply(input: Pair<String, SatisfiedWith1Address>): UserCertificate {
        val (photoUri, scannedResult) = input
        // The name, citizen ID, prefix and both dates come from idCardInfo2, while the address is
        // taken from the scan result itself.
        val idCard = scannedResult.idCardInfo2
        // certNameTH and certNameEN are always empty and the state is always NoRecordState,
        // whatever the scan holds. A blank converted date becomes null instead of an empty string.
        return UserCertificate(
            certId = DocumentType.ID_CARD.code,
            certPrimaryImageUrl = photoUri,
            certPrefix = idCard.prefix,
            certNameTH = "",
            certNameEN = "",
            certState = NoRecordState,
            citizenCardId = idCard.citizenId,
            certExpiredDate = birthDateToRfc3339.apply(idCard.dateOfExpiry).ifBlank { null },
            certOwnerFirstName = idCard.firstName,
            certOwnerLastName = idCard.lastName,
            birthDate = birthDateToRfc3339.apply(idCard.dateOfBirth).ifBlank { null },
            address = scannedResult.address
        )
    }
}
