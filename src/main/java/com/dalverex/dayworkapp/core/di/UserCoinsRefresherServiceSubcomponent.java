/*
 * Dagger subcomponent that injects members into a UserCoinsRefresherService; its nested Builder is
 * the AndroidInjector.Factory creating the injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.data.point.UserCoinsRefresherService;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface UserCoinsRefresherServiceSubcomponent extends AndroidInjector<UserCoinsRefresherService> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<UserCoinsRefresherService> {
    }
}
