/*
 * Sealed root of certificate states, of which NoRecordState is one.
 */
package app.certificate

sealed class CertificateState
