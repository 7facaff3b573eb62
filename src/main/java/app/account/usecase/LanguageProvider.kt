/*
 * Supplies the app's language as a String, in a format the implementation chooses.
 */
package app.account.usecase

interface LanguageProvider {
    fun getAppLanguage(): String
}
