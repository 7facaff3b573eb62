/*
 * Wraps the LINE login Intent as the parameter for GetUserFromLineUseCase.
 */
package app.auth.line

import android.content.Intent

class LineLoginIntentParam(private val intent: Intent)
