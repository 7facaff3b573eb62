package com.dalverex.dayworkapp.presentation.home.disposables;

import com.dalverex.dayworkapp.presentation.home.profile.ProfileFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent injecting ProfileFragment; the builder creates it per fragment instance.
 */
public interface OrderFragmentInjector extends AndroidInjector<ProfileFragment> {

    interface OrderFragmentInjectorBuilder extends AndroidInjector.Factory<ProfileFragment> {}
}
