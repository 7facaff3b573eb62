/*
 * Closed set of full-time unit states; each is a singleton that carries a fixed numeric stateId
 * from 1 to 5.
 */
package com.dalverex.dayworkapp.domain.work

sealed class FullTimeUnitState(val stateId: Int) {
	object PendingState: FullTimeUnitState(1)
	object WorkingState: FullTimeUnitState(2)
	object CompletedState: FullTimeUnitState(3)
	object CancelledState: FullTimeUnitState(4)
	object UnknownState: FullTimeUnitState(5)
}
