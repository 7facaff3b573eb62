package app.certificate

/**
 * State with no certificate activity.
 */
object NoState : CertificateState()
