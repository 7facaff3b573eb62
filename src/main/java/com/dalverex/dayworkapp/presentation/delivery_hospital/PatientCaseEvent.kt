/*
 * Outcome.Idle subtypes posted to outcomeData. The fragments act only on LoadedEvent, while the
 * token events carry either the matched PatientCaseItem or the token string that was not found.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseItem

sealed class PatientCaseEvent : Outcome.Idle() {
    data class PatientCaseTokenMatched(val item: PatientCaseItem) : PatientCaseEvent()
    data class PatientCaseTokenNotMatched(val patientTokenThatNotFound: String) : PatientCaseEvent()
    object LoadedEvent : PatientCaseEvent()
    object StartedSendingEvent : PatientCaseEvent()
    object CaseFinishedEvent : PatientCaseEvent()
}
