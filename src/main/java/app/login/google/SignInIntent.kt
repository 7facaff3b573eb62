package app.login.google

import android.content.Intent

/**
 * Used as input param of [GoogleTokenUseCase].
 */
class SignInIntent(val intent: Intent?)
