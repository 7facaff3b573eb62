package app.certificate

/**
 * User-facing text for each certificate operation in progress.
 */
interface CertificateMessages {
    fun onUploadingCertificate(): String
    fun onUpdatingCertificate(): String
    fun onDeletingCertificate(): String
}
