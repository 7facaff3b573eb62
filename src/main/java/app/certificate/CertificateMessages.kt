/*
 * Texts for certificate loading, uploading, updating and deleting, plus error-code message lookup.
 */
package app.certificate

interface CertificateMessages {
    fun onLoadingCertificate(): String
    fun onUploadingCertificate(): String
    fun onUpdatingCertificate(): String
    fun onDeletingCertificate(): String
    fun handleErrorMessage(code: Int, default: String): String
}
