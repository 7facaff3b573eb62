/*
 * Orders cases by doneAtEpoch descending by swapping the arguments to compareValues, e.g. 200
 * before 100.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseItem

internal class DoneAtComparator : Comparator<PatientCaseItem> {
    override fun compare(o1: PatientCaseItem, o2: PatientCaseItem): Int {
        return compareValues(o2.doneAtEpoch, o1.doneAtEpoch)
    }
}
