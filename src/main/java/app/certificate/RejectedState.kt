package app.certificate

/**
 * Certificate state rejected by the reviewer; [query] carries the reviewer's note, null is
 * allowed and passed through unchanged.
 */
class RejectedState(val query: String?) : CertificateState()
