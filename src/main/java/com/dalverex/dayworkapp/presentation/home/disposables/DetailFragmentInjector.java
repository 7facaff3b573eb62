/*
 * Dagger subcomponent that fills the injected members of a WorkBoardFragment through the
 * AndroidInjector contract.
 */
package com.dalverex.dayworkapp.presentation.home.disposables;

import com.dalverex.dayworkapp.presentation.home.workboard.WorkBoardFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface DetailFragmentInjector extends AndroidInjector<WorkBoardFragment> {

    /**
     * Dagger calls create() with the fragment instance to obtain the injector for it.
     */
    @Subcomponent.Factory

    interface DetailFragmentInjectorBuilder extends AndroidInjector.Factory<WorkBoardFragment> {}
}
