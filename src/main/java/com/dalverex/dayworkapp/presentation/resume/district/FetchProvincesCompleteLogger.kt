/*
 * Logs a debug message when the province fetch completes without error.
 */
package com.dalverex.dayworkapp.presentation.resume.district

import io.reactivex.functions.Action
import timber.log.Timber

internal val FetchProvincesCompleteLogger = Action {
    Timber.d("Fetch provinces successfully!")
}
