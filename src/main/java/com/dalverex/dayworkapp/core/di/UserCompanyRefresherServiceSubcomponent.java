package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.domain.user_company.UserCompanyRefresherService;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of UserCompanyRefresherService.
 */
public interface UserCompanyRefresherServiceSubcomponent extends AndroidInjector<UserCompanyRefresherService> {
    interface Builder extends AndroidInjector.Factory<UserCompanyRefresherService> {
    }
}
