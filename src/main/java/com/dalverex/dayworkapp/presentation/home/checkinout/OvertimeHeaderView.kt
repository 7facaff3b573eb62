/*
 * Implements the overtime detail contract with a bind that only hides the collapsed, expanded and
 * header overtime views under the given parent. canSubmit reports false, and the remaining
 * contract calls throw SyncDeniedException, so callers must not invoke them on this instance.
 */
package com.dalverex.dayworkapp.presentation.home.checkinout

import javax.inject.Inject
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.network.error.ApiException2.SyncException.SyncDeniedException
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.presentation.home.attendance.OvertimeDetail
import com.dalverex.dayworkapp.presentation.home.attendance.OvertimeDetailContract
import io.reactivex.disposables.CompositeDisposable

// Hides every overtime section; the other contract members are not supported here.
class OvertimeHeaderView @Inject constructor() : OvertimeDetailContract {
    override fun bind(
        compositeDisposable: CompositeDisposable,
        parentView: View,
        listener: OvertimeDetailContract.ActionListener,
        fm: FragmentManager,
        baseViewModel: BaseViewModel
    ) {
        // view must be set before any lazy field below is read, because each lazy lookup
        // dereferences the lateinit view.
        view = parentView
        clOTCollapsedChild.visibility = View.GONE
        clOTExpandedChild.visibility = View.GONE
        llOTHeader.visibility = View.GONE
    }

    override fun isCheckedOut(): Boolean = throw SyncDeniedException

    override fun isPhotoRequired(): Boolean = throw SyncDeniedException

    override fun reset() {
        throw SyncDeniedException
    }

    /**
     * Always false, so this section never allows submitting.
     */
    override fun canSubmit() = false

    override fun showPhoto(imageUri: String) {
        throw SyncDeniedException
    }

    override fun get(): Pair<OvertimeDetail, Boolean> {
        throw SyncDeniedException
    }

    private lateinit var view: View
    /**
     * Each lookup runs once and is cached, so a later bind with a different parentView still hides
     * the views found under the first one.
     */
    private val clOTCollapsedChild by lazy { view.findViewById<ConstraintLayout>(R.id.clOTCollapsedChild) }
    private val clOTExpandedChild by lazy { view.findViewById<ConstraintLayout>(R.id.clOTExpandedChild) }
    private val llOTHeader by lazy { view.findViewById<LinearLayout>(R.id.llOTHeader) }
}
