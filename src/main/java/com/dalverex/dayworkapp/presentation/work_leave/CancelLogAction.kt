package com.dalverex.dayworkapp.presentation.work_leave

import io.reactivex.functions.Action

object CancelLogAction : Action {
    override fun run() {
        // Logs only; cancel notifies its caller from doFinally instead.
        o.a.a.a("Successfully cancel Work Leave!")
    }
}
