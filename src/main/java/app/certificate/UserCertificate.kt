package app.certificate

/**
 * The name most callers use for a user's certificate.
 */
typealias UserCertificate = UserCertificateEntity
