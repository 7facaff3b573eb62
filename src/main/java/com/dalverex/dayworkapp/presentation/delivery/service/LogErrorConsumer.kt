package com.dalverex.dayworkapp.presentation.delivery.service

import i.a.g0.e_2
import o.a.a

/**
 * Logs only the error message, not the stack trace.
 */
internal object LogErrorConsumer : e_2<Throwable> {

    override fun accept(error: Throwable) {
        a.b("Failed on updating delivery location: ${error.message}")
    }
}
