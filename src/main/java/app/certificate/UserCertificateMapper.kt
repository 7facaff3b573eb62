package app.certificate

// Adds an entry for every document type that is missing from the user's certificates.
internal object UserCertificateMapper : io.reactivex.functions.Function<List<UserCertificate>, List<UserCertificate>> {
    override fun apply(remoteCert: List<UserCertificate>): List<UserCertificate> {
        val userCerts = ArrayList<UserCertificate>(remoteCert)
        // Codes already present are removed from the full set; only absent document types get a
        // default entry, so none is duplicated.
        val certTypes = remoteCert.map { it.certId }

        DocumentType.values().map(DocumentType::code).minus(certTypes).forEach { code ->
            userCerts.add(UserCertificate.createWithId(code))
        }

        return userCerts
    }
}
