/*
 * Used by doneCases through Transformations.map; each call returns a new list, and because
 * sortedWith is stable, cases with the same doneAtEpoch keep their incoming order.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import androidx.arch.core.util.Function
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseItem
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseState

internal class DoneCasesSorter : Function<List<PatientCaseItem>, List<PatientCaseItem>> {
    /**
     * Keeps only finished (Rated) cases, with the most recent first.
     */
    override fun apply(t: List<PatientCaseItem>): List<PatientCaseItem> {
        return t.filter { it.state == PatientCaseState.Rated }.sortedWith(DoneAtComparator())
    }
}
