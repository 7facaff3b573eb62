/*
 * Dagger subcomponent that fills the injected members of a MyWorkFragment through the
 * AndroidInjector contract.
 */
package com.dalverex.dayworkapp.presentation.home.disposables;

import com.dalverex.dayworkapp.presentation.home.summary.MyWorkFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface TimelineFragmentInjector extends AndroidInjector<MyWorkFragment> {

    /**
     * Dagger calls create() with the fragment to get its injector.
     */
    @Subcomponent.Factory

    interface TimelineFragmentInjectorBuilder extends AndroidInjector.Factory<MyWorkFragment> {}
}
