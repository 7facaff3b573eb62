package com.dalverex.dayworkapp.presentation.home.summary.subcomponents;

import com.dalverex.dayworkapp.presentation.home.injection.WaitingWorksFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent injecting WaitingWorksFragment; the builder creates it per fragment instance.
 */
public interface DialogFragmentInjector extends AndroidInjector<WaitingWorksFragment> {

    interface DialogFragmentInjectorBuilder extends AndroidInjector.Factory<WaitingWorksFragment> {}
}
