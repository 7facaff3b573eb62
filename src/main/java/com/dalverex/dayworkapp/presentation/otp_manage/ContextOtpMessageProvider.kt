/*
 * Supplies OtpData's three message strings from Android string resources, looking each up through
 * the context every time the property is read.
 */
package com.dalverex.dayworkapp.presentation.otp_manage

import javax.inject.Inject
import android.content.Context
import app.otp.OtpData
import com.dalverex.dayworkapp.R

class ContextOtpMessageProvider @Inject constructor(private val context: Context) : OtpData {
    /**
     * OtpViewModel shows this text when confirmOtp has no salt.
     */
    override val otpSalt: String
        get() = context.getString(R.string.label_otp_code_was_wrong_or_expired)
    override val otp: String
        get() = context.getString(R.string.label_confirm_otp)
    override val phoneNumber: String
        get() = context.getString(R.string.label_requesting_otp)

}
