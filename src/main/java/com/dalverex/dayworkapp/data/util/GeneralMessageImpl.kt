/*
 * Supplies user-facing message strings from Android string resources through the injected Context.
 * Only the unexpected-error message is part of ErrorMessageProvider; the other two are extra
 * public methods.
 */
package com.dalverex.dayworkapp.data.util

import javax.inject.Inject
import android.content.Context
import app.account.usecase.ErrorMessageProvider
import com.dalverex.dayworkapp.R

class GeneralMessageImpl @Inject constructor(private val mContext: Context) :
    ErrorMessageProvider {
    fun getOperationCanceledMessage(): String {
        return mContext.getString(R.string.label_operation_was_canceled)
    }

    override fun getUnexpectedErrorMessage(): String {
        return mContext.getString(R.string.label_something_went_wrong)
    }

    fun getUserIdentityFailedMessage(): String {
        return mContext.getString(R.string.label_get_token_failed_message)
    }

}
