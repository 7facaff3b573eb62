/*
 * Logs that the extra detail was sent; the presenter posts the success event beforehand.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout2

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object SendMoreDetailSuccessObserver : Consumer<Boolean> {
    override fun accept(t: Boolean?) {
        Timber.d("Sending more detail successfully!")
    }

}
