/*
 * Converts a certificate company from its network model to the domain entity by copying fields
 * one-to-one. The arguments are passed by position, so they must stay in the entity constructor's
 * parameter order.
 */
package com.dalverex.dayworkapp.data.resume

import javax.inject.Inject
import com.dalverex.dayworkapp.data.resume.certificate.ResumeCertificateCompanyRaw

import app.resume.certificate.ResumeCertificateCompanyEntity as ResumeCertificateCompany

import io.reactivex.functions.Function

class RawToEntityCertificateCompanyMapper @Inject constructor() : Function<ResumeCertificateCompanyRaw, ResumeCertificateCompany> {
    override fun apply(input: ResumeCertificateCompanyRaw) = with(input) {
        ResumeCertificateCompany(
            createdAt, id, imageUrl, name
        )
    }
}
