/*
 * Dagger subcomponent that injects members into a ConfirmUserActivity; its nested Builder is the
 * AndroidInjector.Factory that creates the injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface ConfirmUserActivitySubcomponent extends AndroidInjector<ConfirmUserActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ConfirmUserActivity> {
    }
}
