/*
 * Stateless WorkOutcome singleton, which WorkStatusResolver's final branch returns once the start
 * time is reached.
 */
package com.dalverex.dayworkapp.domain.work

object NotStartedState: WorkOutcome()
