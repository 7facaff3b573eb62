package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.data.user.UserRefresherService;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of UserRefresherService.
 */
public interface UserRefresherServiceSubcomponent extends AndroidInjector<UserRefresherService> {
    interface Builder extends AndroidInjector.Factory<UserRefresherService> {
    }
}
