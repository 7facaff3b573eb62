/*
 * Holds what one certificate row displays: its review state, texts, icon resource, which
 * certificate it is, and an untyped payload that is passed back when the row is tapped.
 */
package com.dalverex.dayworkapp.presentation.home.profile.certificate

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class ProfileCertificateViewEntity(
    val profileCertState: ProfileCertState,
    val certName: String,
    val certDescription: String,
    val certIconDrawableId: Int,
    private val certRejectedMessage: String,
    val key: CertificateType,
    val optional: Any? = null
) : LayoutProvider {

    enum class ProfileCertState {
        NoRecord,
        Verifying,
        Approved,
        Rejected
    }

    enum class CertificateType {
        ID_CARD, BOOK_BANK
    }

    /**
     * Always the certificate item layout, matching the viewType the adapter gives BaseAdapter.
     */
    override val layoutId: Int get() {
        return R.layout.layout_profile_certificate_item
    }

}
