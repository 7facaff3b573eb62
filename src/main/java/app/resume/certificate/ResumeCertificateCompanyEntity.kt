/*
 * Company attached to a resume certificate; every field is nullable, including the id and creation
 * time.
 */
package app.resume.certificate

data class ResumeCertificateCompanyEntity(val createdAt: String?,
                                          val id: Int?,
                                          val imageUrl: String?,
                                          val name: String?)
