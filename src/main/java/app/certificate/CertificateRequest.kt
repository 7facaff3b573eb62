package app.certificate

/**
 * Carries an optional search query; null is allowed and passed through unchanged.
 */
class CertificateRequest(val query: String?) : CertificateState()
