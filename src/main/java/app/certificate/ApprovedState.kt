package app.certificate

/**
 * Certificate state approved by the reviewer.
 */
object ApprovedState : CertificateState()
