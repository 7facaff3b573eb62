/*
 * Holds raw login email and password, either of which may be null before validation.
 */
package app.auth.flow

class LoginCredentials(
    val email: String?,
    val password: String?
)
