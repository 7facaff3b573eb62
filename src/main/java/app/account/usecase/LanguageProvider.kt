package app.account.usecase

/**
 * The language the app is currently set to.
 */
interface LanguageProvider {
    val appLanguage: String
}
