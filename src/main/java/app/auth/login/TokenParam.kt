package app.auth.login

/**
 * The token may be null; TokenLoginUseCase then fails with ParseException without
 * calling FirebaseAuth.
 */
class TokenParam(
    val token: String?
)
