/*
 * Supplies the message text used when an unexpected error occurs.
 */
package app.account.usecase

interface ErrorMessageProvider {
    fun getUnexpectedErrorMessage(): String
}
