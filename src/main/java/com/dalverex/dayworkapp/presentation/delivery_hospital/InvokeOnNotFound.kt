/*
 * Completion action that calls onNotFound once the not-found pattern report succeeds.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import io.reactivex.functions.Action

internal class InvokeOnNotFound(private val onNotFound: () -> Unit) : Action {
    override fun run() {
        onNotFound.invoke()
    }
}
