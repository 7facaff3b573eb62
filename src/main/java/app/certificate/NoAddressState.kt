package app.certificate

/**
 * Certificate state with no address attached.
 */
object NoAddressState : CertificateState()
