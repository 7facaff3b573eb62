/*
 * Supplies the user-facing texts for the reset-password flow: invalid email, request being sent,
 * and sending complete.
 */
package app.resetpassword

interface ResetPasswordMessageProvider {
    fun emailIsNotValid(): String
    fun onSendingRequest(): String
    fun onSentComplete(): String
}
