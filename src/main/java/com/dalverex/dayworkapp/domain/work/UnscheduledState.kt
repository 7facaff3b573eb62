/*
 * Stateless singleton subtype of the sealed WorkState, compared by identity.
 */
package com.dalverex.dayworkapp.domain.work

object UnscheduledState: WorkState()
