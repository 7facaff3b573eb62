/*
 * Writes a failure Result holding the throwable into the supplied LiveData. The ViewModel calls it
 * after observeOn(main), because setting value requires the main thread.
 */
package com.dalverex.dayworkapp.presentation.resume.education

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer

class UpdateEducationErrorHandler(
    private val liveData: MutableLiveData<Result<Unit>>
): Consumer<Throwable> {

    override fun accept(t: Throwable) {
        liveData.value = Result.failure(t)
    }
}
