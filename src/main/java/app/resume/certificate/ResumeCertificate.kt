package app.resume.certificate

/**
 * The name the screens and mappers use for one resume certificate entry.
 */
typealias ResumeCertificate = ResumeCertificateEntity
