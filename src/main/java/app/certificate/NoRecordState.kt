package app.certificate

/**
 * Certificate state with no record yet: nothing has been filled in or sent.
 */
object NoRecordState : CertificateState()
