/*
 * A single shared WorkOutcome value that adds no members or state.
 */
package com.dalverex.dayworkapp.domain.work

object CancelledWorkState : WorkOutcome() {
}
