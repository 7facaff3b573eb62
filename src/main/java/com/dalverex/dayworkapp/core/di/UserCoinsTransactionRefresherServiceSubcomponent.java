/*
 * Dagger subcomponent that injects members into a UserCoinsTransactionRefresherService; its nested
 * Builder is the AndroidInjector.Factory that creates that injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.data.point.UserCoinsTransactionRefresherService;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface UserCoinsTransactionRefresherServiceSubcomponent extends AndroidInjector<UserCoinsTransactionRefresherService> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<UserCoinsTransactionRefresherService> {
    }
}
