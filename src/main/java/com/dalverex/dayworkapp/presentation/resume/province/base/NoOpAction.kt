/*
 * Default transition end action that does nothing when invoked.
 */
package com.dalverex.dayworkapp.presentation.resume.province.base

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // noop
    }
}
