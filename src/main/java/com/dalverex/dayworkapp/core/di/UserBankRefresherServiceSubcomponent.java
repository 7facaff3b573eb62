/*
 * Dagger subcomponent that injects members into a UserBankRefresherService; its nested Builder is
 * the AndroidInjector.Factory creating the injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.data.bank.UserBankRefresherService;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface UserBankRefresherServiceSubcomponent extends AndroidInjector<UserBankRefresherService> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<UserBankRefresherService> {
    }
}
