/*
 * Certificate section: the no-experience flag plus the user's list of certificates.
 */
package app.resume.certificate

data class ResumeCertificateState(val noExperience: Boolean,
                                  val rsCertificates: List<ResumeCertificateEntity>)
