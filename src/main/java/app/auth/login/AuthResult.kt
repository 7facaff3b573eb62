package app.auth.login

import com.dalverex.dayworkapp.core.usecase.UseCaseResult

/**
 * The message and state arguments are not kept.
 */
class AuthResult(message: String?, state: UseCaseResult.Status)
