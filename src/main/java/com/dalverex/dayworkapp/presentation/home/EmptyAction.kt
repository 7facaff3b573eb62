/*
 * Reusable no-op callback; HomeActivity passes it to ConfirmCreateLeaveDialog in openWorkLeave.
 */
package com.dalverex.dayworkapp.presentation.home

object EmptyAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
