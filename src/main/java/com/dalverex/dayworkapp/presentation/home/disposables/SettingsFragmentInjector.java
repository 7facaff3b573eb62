package com.dalverex.dayworkapp.presentation.home.disposables;

import com.dalverex.dayworkapp.presentation.home.notification.NotificationCenterFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent injecting NotificationCenterFragment; the builder creates it per fragment instance.
 */
public interface SettingsFragmentInjector extends AndroidInjector<NotificationCenterFragment> {

    interface SettingsFragmentInjectorBuilder extends AndroidInjector.Factory<NotificationCenterFragment> {}
}
