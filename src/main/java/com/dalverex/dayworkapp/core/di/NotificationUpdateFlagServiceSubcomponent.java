/*
 * Dagger subcomponent that injects members into a NotificationUpdateFlagService; its nested
 * Builder is the AndroidInjector.Factory that creates that injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.data.notification.NotificationUpdateFlagService;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface NotificationUpdateFlagServiceSubcomponent extends AndroidInjector<NotificationUpdateFlagService> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<NotificationUpdateFlagService> {
    }
}
