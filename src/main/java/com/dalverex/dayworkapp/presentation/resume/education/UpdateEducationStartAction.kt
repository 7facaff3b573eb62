/*
 * Writes a success Result into the supplied LiveData. EducationViewModel runs it when the update
 * completes, on the main scheduler.
 */
package com.dalverex.dayworkapp.presentation.resume.education

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Action

class UpdateEducationStartAction(
    private val liveData: MutableLiveData<Result<Unit>>
): Action {

    override fun run() {
        liveData.value = Result.success(Unit)
    }
}
