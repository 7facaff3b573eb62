/*
 * Logs, at error level, the message of any error from the stored province stream.
 */
package com.dalverex.dayworkapp.presentation.resume.district

import io.reactivex.functions.Consumer
import timber.log.Timber

internal val RetrieveProvincesErrorLogger = Consumer<Throwable> { throwable ->
    Timber.e("Failed on retrieving provinces: ${throwable.message}")
}
