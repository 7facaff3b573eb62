/*
 * Supplies the user-facing texts for the reset-password flow by reading string resources through
 * the injected Context, so each call returns the text in the device's current locale. Validation,
 * not-found, failure, sending and completion states each have their own method.
 */
package com.dalverex.dayworkapp.data.reset_password

import javax.inject.Inject
import android.content.Context

import com.dalverex.dayworkapp.R

import app.resetpassword.ResetPasswordMessageProvider

class ResetPasswordMessageProviderImpl @Inject constructor(val mContext: Context) : ResetPasswordMessageProvider {
    override fun emailIsNotValid(): String {
        return mContext.getString(R.string.label_email_is_not_valid)
    }

    /**
     * Not part of the ResetPasswordMessageProvider overrides, so callers need this concrete type
     * to reach it.
     */
    fun onEmailNotFound(): String {
        return mContext.getString(R.string.label_email_not_found)
    }

    fun onSentFailed(): String {
        return mContext.getString(R.string.label_sent_reset_password_email_failed)
    }

    override fun onSendingRequest(): String {
        return mContext.getString(R.string.label_sending_request_reset_password)
    }

    override fun onSentComplete(): String {
        return mContext.getString(R.string.label_sent_reset_password_email_complete)
    }
}
