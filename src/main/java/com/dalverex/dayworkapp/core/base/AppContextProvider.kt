/*
 * Builds a context whose resources follow the language saved for the app. It reads the saved
 * language code and compares it with the first locale of the current configuration. When the two
 * differ, it sets that language as the process default and on the configuration. It then creates a
 * configuration context from the result and wraps it in AppContextProvider.
 */
package com.dalverex.dayworkapp.core.base

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import com.dalverex.dayworkapp.core.theme.getAppLanguage
import java.util.Locale

class AppContextProvider(base: Context) : ContextWrapper(base) {
    companion object {
        fun wrapWithAppLanguage(context: Context): ContextWrapper {
            val appLanguage = context.getAppLanguage()
            val res = context.resources
            val configuration = res.configuration
            var currentLang: Locale?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                currentLang = configuration.locales[0]
            } else {
                currentLang = configuration.locale
            }
            // A blank saved language leaves the device locale in place. Locale.setDefault affects
            // the whole process, so formatting done outside this context also follows the app
            // language.
            if (appLanguage.isBlank() == false) {
                if (currentLang.language != appLanguage) {
                    val appLocale = Locale(appLanguage)
                    Locale.setDefault(appLocale)
                    configuration.setLocale(appLocale)
                }
            }
            val context = context.createConfigurationContext(configuration)
            return AppContextProvider(context)
        }
    }
}
