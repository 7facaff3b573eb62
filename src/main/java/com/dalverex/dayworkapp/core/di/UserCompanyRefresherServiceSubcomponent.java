/*
 * Dagger subcomponent that injects members into a UserCompanyRefresherService; its nested Builder
 * is the AndroidInjector.Factory that creates that injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.domain.user_company.UserCompanyRefresherService;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface UserCompanyRefresherServiceSubcomponent extends AndroidInjector<UserCompanyRefresherService> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<UserCompanyRefresherService> {
    }
}
