/*
 * Waits for the enter transition to end, then watches the fragment's view lifecycle owner so the
 * end action runs once a view is available.
 */
package com.dalverex.dayworkapp.presentation.resume.province.base

import androidx.transition.Transition

internal class TransitionListener(val fragment: BaseTransitionFragment) :
    Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {
        // observeForever takes no owner, so this works even before the view exists.
        fragment.viewLifecycleOwnerLiveData.observeForever(
            ViewLifecycleObserver(
                this
            )
        )
    }

    override fun onTransitionResume(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionStart(transition: Transition) {
    }
}
