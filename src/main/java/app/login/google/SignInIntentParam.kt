package app.login.google

import android.content.Intent

/**
 * Used as input param of [GetUserFromGoogleUseCase].
 */
class SignInIntentParam(val intent: Intent)
