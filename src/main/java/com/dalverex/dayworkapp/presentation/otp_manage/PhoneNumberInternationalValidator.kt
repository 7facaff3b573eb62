/*
 * Checks, lazily on each subscription, that a phone number is a non-empty string of ASCII digits.
 * It emits a Placeholder on success or fails with an UnexpectedException carrying a localized
 * message.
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

class PhoneNumberInternationalValidator @Inject constructor(private val mContext: Context) :
    SingleUseCase<String, Placeholder>() {
    override fun buildUseCase(param: String): Single<out Placeholder> {
        return Single.create(
            SingleOnSubscribe<Placeholder> { emitter ->
                var valid = true
                var message = ""
                // Empty input also fails the regex below, so both checks lead to the same message.
                if (param.isEmpty()) {
                    valid = false;
                    message = mContext.getString(R.string.label_phone_number_must_be_all_number)
                }
                // There is no length rule here: "12345" passes, while "+6612345" fails on the plus
                // sign.
                if (!param.matches("[0-9]+".toRegex())) {
                    valid = false;
                    message = mContext.getString(R.string.label_phone_number_must_be_all_number)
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
