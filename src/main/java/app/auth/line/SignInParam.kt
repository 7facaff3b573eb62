/*
 * Carries the LINE login result Intent, which may be null, into sign-in.
 */
package app.auth.line

import android.content.Intent

class SignInParam(
    val intent: Intent?
)
