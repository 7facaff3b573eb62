package com.dalverex.dayworkapp.presentation.delivery.service

import i.a.g0.e_2
import o.a.a

/**
 * Logs completion and ignores the Boolean result.
 */
internal object LogSuccessConsumer : e_2<Boolean> {

    override fun accept(result: Boolean) {
        a.a("Update location on Firebase complete!")
    }
}
