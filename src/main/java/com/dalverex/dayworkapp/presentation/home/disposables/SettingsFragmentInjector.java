/*
 * Dagger subcomponent that fills the injected members of a NotificationCenterFragment through the
 * AndroidInjector contract.
 */
package com.dalverex.dayworkapp.presentation.home.disposables;

import com.dalverex.dayworkapp.presentation.home.notification.NotificationCenterFragment;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface SettingsFragmentInjector extends AndroidInjector<NotificationCenterFragment> {

    /**
     * Dagger calls create() with the fragment instance to obtain its injector.
     */
    @Subcomponent.Factory

    interface SettingsFragmentInjectorBuilder extends AndroidInjector.Factory<NotificationCenterFragment> {}
}
