/*
 * Returns the host activity's ViewModelStore, so ViewModels requested through it live at activity
 * scope rather than fragment scope.
 */
package com.dalverex.dayworkapp.presentation.work_history

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class LeaveViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
