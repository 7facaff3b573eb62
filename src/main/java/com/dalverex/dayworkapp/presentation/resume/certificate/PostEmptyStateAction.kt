/*
 * Sets DoneState on the given LiveData when run; setting value directly must happen on the main
 * thread.
 */
package com.dalverex.dayworkapp.presentation.resume.certificate

import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.presentation.resume.certificate.ResumeCertificateViewModel.ViewState
import io.reactivex.functions.Action

class PostEmptyStateAction(private val state: MutableLiveData<ViewState>) : Action {
    override fun run() {
        state.value = ViewState.DoneState
    }
}
