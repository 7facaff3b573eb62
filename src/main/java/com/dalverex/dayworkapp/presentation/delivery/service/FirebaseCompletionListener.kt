/*
 * Ends an RxJava Single from a Firebase task: success emits true; failure emits the task's
 * exception, or an unhandled-API exception with a fixed message when the task has none, as with a
 * cancelled task.
 */
package com.dalverex.dayworkapp.presentation.delivery.service

import app.network.error.ApiException2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.SingleEmitter

internal class FirebaseCompletionListener(
    private val emitter: SingleEmitter<Boolean>
) : OnCompleteListener<Void> {

    override fun onComplete(
        task: Task<Void>
    ) {
        if (task.isSuccessful) {
            emitter.onSuccess(true)
        } else {
            task.exception.let { error ->
                emitter.onError(
                    error ?: ApiException2.UnhandledApiException(
                        "Can't update location to Firebase!"
                    )
                )
            }
        }
    }
}
