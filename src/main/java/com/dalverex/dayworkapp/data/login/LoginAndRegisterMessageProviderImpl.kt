/*
 * Turns login and registration validation cases into user-facing text by looking up string
 * resources through the injected Context. Four methods implement ValidationMessages, and the rest
 * are extra public methods reachable only through this concrete class. Each call reads the
 * resource again, so the text follows the Context's current configuration.
 */
package com.dalverex.dayworkapp.data.login

import javax.inject.Inject
import android.content.Context
import app.validation.ValidationMessages
import com.dalverex.dayworkapp.R

class LoginAndRegisterMessageProviderImpl @Inject constructor(private val mContext: Context) : ValidationMessages {
    override fun onFieldEmptyMessage(): String {
        return mContext.getString(R.string.label_please_input_all_fields)
    }

    override fun pleaseAcceptTerms(): String {
        return mContext.getString(R.string.label_please_accept_terms)
    }

    fun passwordIsInValid(): String {
        return mContext.getString(R.string.label_password_is_in_valid)
    }

    fun emailIsNotValid(): String {
        return mContext.getString(R.string.label_email_is_not_valid)
    }

    /**
     * This only supplies the wording, and no email lookup happens here.
     */
    fun emailAlreadyUsed(): String {
        return mContext.getString(R.string.label_email_already_used)
    }

    override fun onPasswordNotMatched(): String {
        return mContext.getString(R.string.label_password_not_matched)
    }

    /**
     * This is text only, and nothing here checks a password's length.
     */
    override fun passwordMustBeAtLeast6(): String {
        return mContext.getString(R.string.label_password_at_least_6)
    }

    fun noUserRecord(): String {
        return mContext.getString(R.string.label_no_user_record)
    }

    fun accountAssociatedWithThisEmailAlreadyExist(): String {
        return mContext.getString(R.string.label_account_associated_with_this_email_exist)
    }
}
