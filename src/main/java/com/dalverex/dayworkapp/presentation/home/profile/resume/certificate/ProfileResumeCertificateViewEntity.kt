/*
 * Holds the partner and self certificate lists for one profile resume row and ties that row to the
 * profile_resume_certificate layout through LayoutProvider.
 */
package com.dalverex.dayworkapp.presentation.home.profile.resume.certificate

import app.resume.certificate.ResumeCertificateEntity as ResumeCertificate
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class ProfileResumeCertificateViewEntity(val partnerCerts: List<ResumeCertificate>,
                                              val selfCerts: List<ResumeCertificate>) : LayoutProvider {
    override val layoutId: Int get() {
        return R.layout.profile_resume_certificate
    }
}
