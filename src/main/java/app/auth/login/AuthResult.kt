package app.auth.login

import com.dalverex.dayworkapp.core.usecase.UseCaseResult

/**
 * The message and state arguments are never passed on to the UseCaseResult superclass.
 */
class AuthResult(message: String?, state: UseCaseResult.Status) : UseCaseResult()
