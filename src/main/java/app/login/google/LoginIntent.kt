package app.login.google

import android.content.Intent

/**
 * Used as input param of Google login, which only includes Google's login result intent.
 */
class LoginIntent(val intent: Intent?)
