/*
 * When a non-null view lifecycle owner arrives, detaches the transition listener and runs the
 * fragment's end action.
 */
package com.dalverex.dayworkapp.presentation.resume.province.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.transition.Transition

internal class ViewLifecycleObserver(private val listener: TransitionListener) :
    Observer<LifecycleOwner> {
    override fun onChanged(it: LifecycleOwner?) {
        // A null owner, as posted when the view is destroyed, is ignored.
        it?.let {
            (listener.fragment.enterTransition as? Transition)?.removeListener(listener)
            listener.fragment.transitionEndAction()
        }
    }
}
