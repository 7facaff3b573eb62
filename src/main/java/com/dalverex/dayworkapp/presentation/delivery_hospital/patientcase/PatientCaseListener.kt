/*
 * Row callbacks beyond plain item clicks, each given the bound case: one for the action text and
 * one for the edit icon.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase

import com.dalverex.dayworkapp.core.base.OnItemClickListener

interface PatientCaseListener : OnItemClickListener {
    fun onJobActionClick(item: PatientCaseItem)
    fun onEditPatientCase(item: PatientCaseItem)
}
