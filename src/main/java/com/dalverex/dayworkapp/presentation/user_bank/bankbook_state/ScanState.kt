/*
 * A fixed set of bankbook scan states, each of which is also an Outcome.Idle.
 */
package com.dalverex.dayworkapp.presentation.user_bank.bankbook_state

import com.dalverex.dayworkapp.core.model.Outcome

sealed class ScanState : Outcome.Idle() {
    object Idle : ScanState()
    object Processing : ScanState()
    object Updated : ScanState()
}
