/*
 * Wraps one certificate state as a row item; its layoutId 444 equals the status delegate's
 * viewType.
 */
package com.dalverex.dayworkapp.presentation.id_card.cert_status

import app.certificate.CertificateState

import com.dalverex.dayworkapp.core.base.LayoutProvider

data class IDCardCertStatusViewEntity(val certState: CertificateState) : LayoutProvider {
    override val layoutId: Int
        get() = 444
}
