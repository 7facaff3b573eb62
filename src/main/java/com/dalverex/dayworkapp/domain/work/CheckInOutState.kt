/*
 * Two-valued check-in/check-out state with an integer code: 1 for check-in, 2 for check-out.
 * Private constructors leave CHECK_IN and CHECK_OUT as the only instances.
 */
package com.dalverex.dayworkapp.domain.work

sealed class CheckInOutState(val code: Int) {
    class CheckInState private constructor() : CheckInOutState(1) {
        companion object {
            val CHECK_IN = CheckInState()
        }
    }

    class CheckOutState private constructor() : CheckInOutState(2) {
        companion object {
            val CHECK_OUT = CheckOutState()
        }
    }
}
