/*
 * Logs a debug message once the province update completes.
 */
package com.dalverex.dayworkapp.presentation.resume.district

import io.reactivex.functions.Action
import timber.log.Timber

internal val UpdateProvincesCompleteLogger = Action {
    Timber.d("Update user province completed!")
}
