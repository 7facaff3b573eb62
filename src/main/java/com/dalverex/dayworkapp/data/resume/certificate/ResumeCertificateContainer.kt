/*
 * Wraps the certificate list with a noExperience flag; both are nullable, so callers must handle
 * missing keys.
 */
package com.dalverex.dayworkapp.data.resume.certificate

import com.google.gson.annotations.SerializedName

data class ResumeCertificateContainer(
    @SerializedName("noExperience") val noExperience: Boolean?,
    @SerializedName("rsCertificates") val rsCertificates: List<ResumeCertificateRaw>?
)
