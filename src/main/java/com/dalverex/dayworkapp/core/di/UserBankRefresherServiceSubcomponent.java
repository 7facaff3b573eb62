package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.data.bank.UserBankRefresherService;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of UserBankRefresherService.
 */
public interface UserBankRefresherServiceSubcomponent extends AndroidInjector<UserBankRefresherService> {
    interface Builder extends AndroidInjector.Factory<UserBankRefresherService> {
    }
}
