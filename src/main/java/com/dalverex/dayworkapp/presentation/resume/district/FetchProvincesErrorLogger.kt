/*
 * Logs, at error level, the message of any error raised while fetching provinces.
 */
package com.dalverex.dayworkapp.presentation.resume.district

import io.reactivex.functions.Consumer
import timber.log.Timber

internal val FetchProvincesErrorLogger = Consumer<Throwable> { throwable ->
    Timber.e("Failed on fetching provinces: ${throwable.message}")
}
