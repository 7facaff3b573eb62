/*
 * Dagger subcomponent that injects members into a NotificationRefresherService; its nested Builder
 * is the AndroidInjector.Factory that creates that injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.data.notification.NotificationRefresherService;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface NotificationRefresherServiceSubcomponent extends AndroidInjector<NotificationRefresherService> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<NotificationRefresherService> {
    }
}
