/*
 * User certificate record holding an image link, Thai and English names, a state and optional
 * identity details, with a factory for an empty entry.
 */
package app.certificate

import app.address.AddressEntity

/**
 * Only the first six fields are required. The identity and address fields default to null, and
 * certPrimaryImageUrl may hold a local path until UploadCertificate replaces it with a
 * downloadable link.
 */
data class UserCertificateEntity(val certId: Int,
                                 val certPrimaryImageUrl: String?,
                                 val certPrefix: String?,
                                 val certNameTH: String,
                                 val certNameEN: String,
                                 val certState: CertificateState,
                                 val citizenCardId: String? = null,
                                 val certExpiredDate: String? = null,
                                 val certOwnerFirstName: String? = null,
                                 val certOwnerLastName: String? = null,
                                 val birthDate: String? = null,
                                 val address: AddressEntity? = null) {

    companion object {
        /**
         * Blank names and null image mark a certificate that has not been filled in yet, starting
         * in NoRecordState.
         */
        fun createWithId(id: Int) = UserCertificateEntity(certId = id, certPrimaryImageUrl = null, certPrefix = null, certNameTH = "", certNameEN = "", certState = NoRecordState)
    }
}
