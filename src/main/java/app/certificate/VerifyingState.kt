package app.certificate

/**
 * Certificate state still being verified by the reviewer.
 */
object VerifyingState : CertificateState()
