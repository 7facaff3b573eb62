/*
 * Implements LanguageProvider by passing the injected Context to the top-level getAppLanguage
 * function, which holds the lookup logic.
 */
package com.dalverex.dayworkapp.data.util

import javax.inject.Inject
import android.content.Context
import app.account.usecase.LanguageProvider
import com.dalverex.dayworkapp.core.theme.getAppLanguage

class LanguageProviderImpl @Inject constructor(val mContext: Context) : LanguageProvider {
    override fun getAppLanguage(): String {
        return getAppLanguage(mContext)
    }

}
