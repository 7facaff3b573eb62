/*
 * Dagger subcomponent that fills the injected members of a WaitingWorksFragment through the
 * AndroidInjector contract.
 */
package com.dalverex.dayworkapp.presentation.home.summary.subcomponents;

import com.dalverex.dayworkapp.presentation.home.injection.WaitingWorksFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface DialogFragmentInjector extends AndroidInjector<WaitingWorksFragment> {

    /**
     * Dagger calls create() with the fragment instance to obtain its injector.
     */
    @Subcomponent.Factory

    interface DialogFragmentInjectorBuilder extends AndroidInjector.Factory<WaitingWorksFragment> {}
}
