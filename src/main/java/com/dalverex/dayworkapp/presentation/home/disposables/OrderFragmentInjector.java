/*
 * Dagger subcomponent that fills the injected members of a ProfileFragment through the
 * AndroidInjector contract.
 */
package com.dalverex.dayworkapp.presentation.home.disposables;

import com.dalverex.dayworkapp.presentation.home.profile.ProfileFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface OrderFragmentInjector extends AndroidInjector<ProfileFragment> {

    /**
     * Dagger calls create() with the fragment to get its injector.
     */
    @Subcomponent.Factory

    interface OrderFragmentInjectorBuilder extends AndroidInjector.Factory<ProfileFragment> {}
}
