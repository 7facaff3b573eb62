/*
 * Base fragment that restyles the shared header and runs transitionEndAction after its enter
 * transition has ended and a view exists. On attach it registers a TransitionListener, and that
 * listener hands off to a ViewLifecycleObserver, which calls the action.
 */
package com.dalverex.dayworkapp.presentation.resume.province.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import androidx.transition.Transition
import app.resources.ViewIds
import com.google.android.material.appbar.AppBarLayout
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.theme.getSecondaryColor

abstract class BaseTransitionFragment : AppBarFragment() {

    /**
     * Subclasses override this; by default nothing runs.
     */
    open val transitionEndAction: () -> Unit = NoOpAction

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an androidx Transition gets the listener; any other enter transition leaves the end
        // action unwired.
        val transition = enterTransition as? Transition
        transition?.addListener(TransitionListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppBarLayout>(ViewIds.flHeader).setBackgroundColor(Color.WHITE)
        ImageViewCompat.setImageTintList(
            requireView().findViewById<ImageView>(ViewIds.imvHome),
            ColorStateList.valueOf(requireContext().getSecondaryColor())
        )
    }
}
