/*
 * Dagger subcomponent that injects members into a UserBankActivity, created through the nested
 * AndroidInjector.Factory named Builder.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.user_bank.UserBankActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface UserBankActivitySubcomponent extends AndroidInjector<UserBankActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<UserBankActivity> {
    }
}
