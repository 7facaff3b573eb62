/*
 * Carries one Firebase AuthCredential as the input to CredentialLoginUseCase.
 */
package app.auth.login

import com.google.firebase.auth.AuthCredential

class CredentialHolder(
    val mCredential: AuthCredential
)
