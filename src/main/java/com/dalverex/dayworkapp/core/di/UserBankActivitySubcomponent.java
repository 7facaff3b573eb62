package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.user_bank.UserBankActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a UserBankActivity.
 */
public interface UserBankActivitySubcomponent extends AndroidInjector<UserBankActivity> {
    interface Builder extends AndroidInjector.Factory<UserBankActivity> {
    }
}
