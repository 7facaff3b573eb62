package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.data.point.UserCoinsRefresherService;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of UserCoinsRefresherService.
 */
public interface UserCoinsRefresherServiceSubcomponent extends AndroidInjector<UserCoinsRefresherService> {
    interface Builder extends AndroidInjector.Factory<UserCoinsRefresherService> {
    }
}
