/*
 * Converts a stored certificate state into the pair the certificate screen shows: the
 * no-experience flag plus one view entity per certificate.
 */
package com.dalverex.dayworkapp.presentation.resume.certificate

import app.resume.certificate.ResumeCertificateState
import com.dalverex.dayworkapp.presentation.resume.certificate2.ResumeCertificateViewEntity as CertificateViewEntity
import io.reactivex.functions.Function

object CertificateMapper : Function<ResumeCertificateState, Pair<Boolean, List<CertificateViewEntity>>> {
    override fun apply(raw: ResumeCertificateState): Pair<Boolean, List<CertificateViewEntity>> {
        return raw.run {
            // Order is kept and an empty certificate list maps to an empty row list.
            noExperience to rsCertificates.map(::CertificateViewEntity)
        }
    }

}
