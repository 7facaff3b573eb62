/*
 * It works like the create callback: on completion it logs and posts a new Placeholder, and uses
 * postValue so it can be called off the main thread.
 */
package com.dalverex.dayworkapp.presentation.work_leave

import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import io.reactivex.functions.Action

class UpdateLogAction(private val liveData: MutableLiveData<Placeholder>) : Action {
    override fun run() {
        timber.log.Timber.d("Successfully update Work Leave!")
        liveData.postValue(Placeholder())
    }
}
