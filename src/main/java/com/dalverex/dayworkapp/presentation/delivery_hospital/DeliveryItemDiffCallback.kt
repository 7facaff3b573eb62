/*
 * Tells DiffUtil whether two list entries are the same patient case and whether their contents
 * match, casting each LayoutProvider to PatientCaseItem and passing the pair to one of two
 * comparison objects through callIfNotNull2.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import androidx.recyclerview.widget.DiffUtil
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.safe.callIfNotNull2
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseItem

object DeliveryItemDiffCallback : DiffUtil.ItemCallback<LayoutProvider>() {
    override fun areItemsTheSame(
        oldItem: LayoutProvider,
        newItem: LayoutProvider
    ): Boolean {
        // A non-PatientCaseItem casts to null, and a null result from callIfNotNull2 becomes
        // false, so the items count as different.
        return callIfNotNull2(
            oldItem as? PatientCaseItem, newItem as? PatientCaseItem,
            ItemIdCheck
        ) ?: false
    }

    override fun areContentsTheSame(
        oldItem: LayoutProvider,
        newItem: LayoutProvider
    ): Boolean {
        return callIfNotNull2(
            oldItem as? PatientCaseItem, newItem as? PatientCaseItem,
            ItemEqualityCheck
        ) ?: false
    }

    private object ItemIdCheck: (PatientCaseItem, PatientCaseItem) -> Boolean {
        override operator fun invoke(_oldItem: PatientCaseItem, _newItem: PatientCaseItem) : Boolean{
            // Identity rests on patientCaseId alone, so an edited case keeping its id is treated
            // as a change rather than a removal and insertion.
            return _oldItem.patientCaseId == _newItem.patientCaseId
        }
    }
    private object ItemEqualityCheck: (PatientCaseItem, PatientCaseItem ) -> Boolean {
        override operator fun invoke(_oldItem: PatientCaseItem, _newItem: PatientCaseItem) : Boolean{
            // Content equality follows PatientCaseItem's equals.
            return _oldItem == _newItem
        }
    }

}
