package app.certificate

/**
 * Certificate state whose address is still pending.
 */
object PendingAddressState : CertificateState()
