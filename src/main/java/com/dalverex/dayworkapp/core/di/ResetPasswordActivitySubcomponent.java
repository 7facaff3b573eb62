package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.reset_password.ResetPasswordActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a ResetPasswordActivity.
 */
public interface ResetPasswordActivitySubcomponent extends AndroidInjector<ResetPasswordActivity> {
    interface Builder extends AndroidInjector.Factory<ResetPasswordActivity> {
    }
}
