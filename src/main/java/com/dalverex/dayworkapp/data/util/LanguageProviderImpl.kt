package com.dalverex.dayworkapp.data.util

import android.content.Context
import app.account.usecase.LanguageProvider
import com.dalverex.dayworkapp.core.theme.getAppLanguage

class LanguageProviderImpl(val mContext: Context) : LanguageProvider {
    override fun getAppLanguage(): String {
        return getAppLanguage(mContext)
    }

}
