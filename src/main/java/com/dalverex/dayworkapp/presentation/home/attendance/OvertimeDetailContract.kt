/*
 * Declares a component that is bound to a root view, disposables, fragment manager and parent view
 * model. It reports picker and photo events through ActionListener, and get returns an
 * OvertimeDetail paired with a flag.
 */
package com.dalverex.dayworkapp.presentation.home.attendance

import android.view.View
import androidx.fragment.app.FragmentManager
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import io.reactivex.disposables.CompositeDisposable

interface OvertimeDetailContract {

    interface ActionListener {
        fun onPickerRequested()
        fun onPhotoPicked(photo: String)
    }

    fun bind(
        compositeDisposable: CompositeDisposable,
        newRootView: View,
        actionListener: ActionListener,
        fragmentManager: FragmentManager,
        parent: BaseViewModel
    )
    fun showPhoto(photo: String)
    fun isPhotoRequired(): Boolean
    fun canSubmit(): Boolean
    fun isCheckedOut(): Boolean
    fun get(): Pair<OvertimeDetail, Boolean>
    fun reset()
}
