/*
 * Holds the email and password that EmailLoginUseCase passes to Firebase sign-in.
 */
package app.auth.login

class EmailPasswordParam(
    val email: String,
    val password: String
)
