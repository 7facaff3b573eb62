/*
 * Converts a raw resume certificate into the domain ResumeCertificate. Scalar fields are copied by
 * name. The nested certificate company is delegated to the injected
 * RawToEntityCertificateCompanyMapper, so company mapping stays in one place. A certificate
 * without a company yields a null certificateCompany instead of failing.
 */
package com.dalverex.dayworkapp.data.resume

import javax.inject.Inject
import com.dalverex.dayworkapp.data.resume.certificate.ResumeCertificateRaw

import app.resume.certificate.ResumeCertificate

import io.reactivex.functions.Function

class RawToEntityResumeCertificateMapper @Inject constructor(private val rawToEntityResumeCertificateCompanyMapper: RawToEntityCertificateCompanyMapper) : Function<ResumeCertificateRaw, ResumeCertificate> {
    override fun apply(input: ResumeCertificateRaw) = with(input) {
        ResumeCertificate(
            id = id,
            userID = userID,
            certificateCompany = certificateCompany?.let { rawToEntityResumeCertificateCompanyMapper.apply(it) },
            certificateCompanyID = certificateCompanyID,
            courseID = courseID,
            curriculum = curriculum,
            imageUrl = imageUrl,
            issuer = issuer,
            title = title,
            description = description,
            createdAt = createdAt
        )
    }
}
