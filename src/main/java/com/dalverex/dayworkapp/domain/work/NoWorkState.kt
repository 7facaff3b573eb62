/*
 * A singleton WorkOutcome that carries no data of its own.
 */
package com.dalverex.dayworkapp.domain.work

object NoWorkState : WorkOutcome()
