/*
 * Dagger subcomponent that injects members into a UserRefresherService, created through the nested
 * AndroidInjector.Factory named Builder.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.data.user.UserRefresherService;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface UserRefresherServiceSubcomponent extends AndroidInjector<UserRefresherService> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<UserRefresherService> {
    }
}
