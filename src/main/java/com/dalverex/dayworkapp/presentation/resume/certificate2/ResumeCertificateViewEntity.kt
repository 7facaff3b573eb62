/*
 * Mutable list item for one resume certificate: it holds the certificate together with its
 * expanded state and its required-field flags.
 */
package com.dalverex.dayworkapp.presentation.resume.certificate2

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import app.resume.certificate.ResumeCertificate

data class ResumeCertificateViewEntity(var resumeCertificateEntity: ResumeCertificate,
                                       var isExpanded: Boolean = false,
                                       var isTitleRequired: Boolean = false,
                                       var isIssuedByRequired: Boolean = false) : LayoutProvider {

    /**
     * Uses the same layout id as the adapter delegate, so LayoutProvider lookups link this item to
     * that delegate.
     */
    override val layoutId: Int get() = R.layout.layout_resume_certificate

    override fun toString(): String = "ResumeCertificateViewEntity(resumeCertificateEntity=$resumeCertificateEntity, isExpanded=$isExpanded, isTitleRequired=$isTitleRequired, isIssuedByRequired=$isIssuedByRequired)"
}
