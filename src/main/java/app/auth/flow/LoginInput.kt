/*
 * Non-null email and password. LoginValidationUseCase builds it only after rejecting empty values.
 */
package app.auth.flow

class LoginInput(
    val email: String,
    val password: String
)
