package com.dalverex.dayworkapp.presentation.home.checkinout2

import io.reactivex.functions.Consumer
import o.a.a

/**
 * Only logs. The failure is already shown through doOnError.
 */
internal object SendMoreDetailErrorObserver : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        a.b("Failed on sending more detail: ${t?.message}, but ignores it anyway.")
    }

}
