/*
 * Turns a domain ResumeCertificate into the raw Gson model, and works as an RxJava Function that
 * can be passed to map operators.
 */
package com.dalverex.dayworkapp.data.resume.certificate

import javax.inject.Inject
import app.resume.certificate.ResumeCertificate

import io.reactivex.functions.Function

class EntityToRawResumeCertificateMapper @Inject constructor() : Function<ResumeCertificate, ResumeCertificateRaw> {

    /**
     * Arguments are positional, so their order must match ResumeCertificateRaw's constructor; the
     * second and fifth slots always get null here.
     */
    override fun apply(input: ResumeCertificate): ResumeCertificateRaw =
            ResumeCertificateRaw(
                    input.id,
                    null,
                    input.certificateCompanyID,
                    input.courseID,
                    null,
                    input.curriculum,
                    input.description,
                    input.imageUrl,
                    input.issuer,
                    input.title,
                    input.userID
            )
}
