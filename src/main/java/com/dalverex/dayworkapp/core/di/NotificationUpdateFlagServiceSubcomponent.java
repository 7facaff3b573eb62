package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.data.notification.NotificationUpdateFlagService;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of NotificationUpdateFlagService.
 */
public interface NotificationUpdateFlagServiceSubcomponent extends AndroidInjector<NotificationUpdateFlagService> {
    interface Builder extends AndroidInjector.Factory<NotificationUpdateFlagService> {
    }
}
