/*
 * Contract for sending one attendance submission, with optional overtime detail and photo URI,
 * that signals completion through CompletionListener.
 */
package com.dalverex.dayworkapp.presentation.home.attendance

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable

interface AttendanceHandler {

    fun submit(
        disposables: CompositeDisposable,
        overTimeDetail: OvertimeDetail?,
        photo: String?,
        context: Context,
        listener: CompletionListener,
        owner: LifecycleOwner
    )

    interface CompletionListener {
        fun onComplete()
    }
}
