package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a ConfirmUserActivity.
 */
public interface ConfirmUserActivitySubcomponent extends AndroidInjector<ConfirmUserActivity> {
    interface Builder extends AndroidInjector.Factory<ConfirmUserActivity> {
    }
}
