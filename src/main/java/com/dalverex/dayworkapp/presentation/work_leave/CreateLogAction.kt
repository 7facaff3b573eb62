/*
 * RxJava completion callback that logs success, then posts a new Placeholder to the given LiveData
 * to signal that the create finished.
 */
package com.dalverex.dayworkapp.presentation.work_leave

import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import io.reactivex.functions.Action

class CreateLogAction(private val liveData: MutableLiveData<Placeholder>) : Action {
    override fun run() {
        timber.log.Timber.d("Successfully create Work Leave!")
        liveData.postValue(Placeholder())
    }
}
