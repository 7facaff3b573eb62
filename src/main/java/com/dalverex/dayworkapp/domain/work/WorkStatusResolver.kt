/*
 * Maps a work's start, end and current times and its check-in and check-out flags to a
 * WorkOutcome. The when branches are tried in order, so the first match wins.
 */
package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
class WorkStatusResolver @Inject constructor(){
	fun resolveState(startTime: Long, endTime: Long, currentTime: Long, isCheckedIn: Boolean, isCheckedOut: Boolean): WorkOutcome {
		// True only for a positive difference: with startTime 1000, currentTime 1000 gives false
		// and currentTime 900 gives true.
		val isTooEarlyToCheckin = startTime - currentTime > 0
		return when {
			// not checked in yet, between 3600 before the start and the end
			(isCheckedIn || isCheckedOut).not() && (currentTime > startTime - 3600 && currentTime < endTime) -> FinishedWorkState
			isCheckedIn.and(isCheckedOut.not()) -> CancelledWorkState
			(isCheckedIn && isCheckedOut) -> NoWorkOutcome
			else -> if (isTooEarlyToCheckin) NoWorkState else NotStartedState
		}

	}

}
