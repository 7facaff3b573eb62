package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.data.notification.NotificationRefresherService;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of NotificationRefresherService.
 */
public interface NotificationRefresherServiceSubcomponent extends AndroidInjector<NotificationRefresherService> {
    interface Builder extends AndroidInjector.Factory<NotificationRefresherService> {
    }
}
