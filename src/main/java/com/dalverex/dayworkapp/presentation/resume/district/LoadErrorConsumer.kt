/*
 * Wraps the error in Result.failure on the caller's LiveData; like LoadCompleteAction, it must run
 * on the main thread.
 */
package com.dalverex.dayworkapp.presentation.resume.district

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer

internal class LoadErrorConsumer(private val liveData: MutableLiveData<Result<Unit>>) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        liveData.value = Result.failure(t)
    }
}
