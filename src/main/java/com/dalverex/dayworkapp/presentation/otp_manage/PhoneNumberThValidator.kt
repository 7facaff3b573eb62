/*
 * Checks on each subscription that a phone number is exactly ten ASCII digits. It emits a
 * Placeholder when it is, or fails with an UnexpectedException whose message names the first rule
 * broken.
 */
package com.dalverex.dayworkapp.presentation.otp_manage

import javax.inject.Inject
import android.content.Context
import app.network.error.ApiException2.UnexpectedException
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe

class PhoneNumberThValidator @Inject constructor(private val mContext: Context) :
    SingleUseCase<String, Placeholder>() {
    override fun buildUseCase(param: String): Single<out Placeholder> {
        return Single.create(
            SingleOnSubscribe<Placeholder> { emitter ->
                var valid = true
                var message = ""
                // The else-if chain stops at the first failure, so "08-123" reports the digits
                // message rather than the length one.
                if (param.isEmpty()) {
                    valid = false;
                    message = mContext.getString(R.string.label_phone_number_must_be_all_number)
                } else if (!param.matches("[0-9]+".toRegex())) {
                    valid = false;
                    message = mContext.getString(R.string.label_phone_number_must_be_all_number)
                } else if (param.count() != 10) {
                    // Reached only for all-digit input, so count() is the digit count;
                    // "081234567", with nine digits, fails here.
                    valid = false;
                    message = mContext.getString(R.string.label_phone_number_length_must_be_ten)
                }
                if (valid) {
                    emitter.onSuccess(Placeholder())
                } else {
                    emitter.onError(UnexpectedException(message))
                }
            }
        )
    }
}
