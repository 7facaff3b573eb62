/*
 * Publishes success to the caller's result LiveData; it sets the value directly, so it must run on
 * the main thread.
 */
package com.dalverex.dayworkapp.presentation.resume.district

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Action

internal class LoadCompleteAction(private val liveData: MutableLiveData<Result<Unit>>) :
    Action {
    override fun run() {
        liveData.value = Result.success(Unit)
    }
}
