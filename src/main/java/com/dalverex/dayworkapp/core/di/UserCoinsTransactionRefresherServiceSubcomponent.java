package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.data.point.UserCoinsTransactionRefresherService;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of UserCoinsTransactionRefresherService.
 */
public interface UserCoinsTransactionRefresherServiceSubcomponent extends AndroidInjector<UserCoinsTransactionRefresherService> {
    interface Builder extends AndroidInjector.Factory<UserCoinsTransactionRefresherService> {
    }
}
