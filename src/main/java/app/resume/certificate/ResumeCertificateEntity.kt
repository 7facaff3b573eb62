/*
 * Holds one resume certificate with its optional company, course, texts and image; every field is
 * nullable.
 */
package app.resume.certificate

data class ResumeCertificateEntity(
        val id: Int?,
        val userID: String?,
        val certificateCompany: ResumeCertificateCompanyEntity?,
        val certificateCompanyID: Int?,
        val courseID: Int?,
        val curriculum: String?,
        val issuer: String?,
        val title: String?,
        val description: String?,
        val imageUrl: String?,
        val createdAt: String?) {

    companion object {
        /**
         * Builds a blank certificate owned by uid; every other field, including id, starts as
         * null.
         */
        fun create(uid: String): ResumeCertificateEntity {
            return ResumeCertificateEntity(null, uid, null, null, null, null, null, null,
                    null,
                    null,
                    null)
        }
    }

}
