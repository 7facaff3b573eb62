/*
 * Dagger subcomponent that injects members into a ResetPasswordActivity; its nested Builder is the
 * AndroidInjector.Factory that creates the injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.reset_password.ResetPasswordActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface ResetPasswordActivitySubcomponent extends AndroidInjector<ResetPasswordActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ResetPasswordActivity> {
    }
}
