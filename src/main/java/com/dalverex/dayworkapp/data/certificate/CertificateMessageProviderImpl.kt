/*
 * Supplies localized certificate progress labels and error texts from Android string resources
 * through the injected Context. Each of the four progress methods returns one fixed resource
 * string. handleErrorMessage maps two error codes to specific texts and otherwise returns the
 * caller's default unchanged.
 */
package com.dalverex.dayworkapp.data.certificate

import javax.inject.Inject
import android.content.Context

import app.certificate.CertificateMessages

import com.dalverex.dayworkapp.R

class CertificateMessageProviderImpl @Inject constructor(val context: Context) : CertificateMessages {
    override fun onLoadingCertificate(): String = context.getString(R.string.label_loading_certificate)

    override fun onUpdatingCertificate(): String = context.getString(R.string.label_updating_certificate)

    override fun onUploadingCertificate(): String = context.getString(R.string.label_uploading_certificate)

    override fun onDeletingCertificate(): String = context.getString(R.string.label_removing_certificate)

    override fun handleErrorMessage(code: Int, default: String): String {
        return when (code) {
            8001 -> context.getString(R.string.label_cant_removed_id_card)
            // Joins the header and description with a single space into one message.
            8003 -> context.getString(R.string.label_cannot_edit_id_card_header)
                .plus(" ")
                .plus(context.getString(R.string.label_cannot_edit_id_card_info_description))
            else -> default
        }
    }

}
