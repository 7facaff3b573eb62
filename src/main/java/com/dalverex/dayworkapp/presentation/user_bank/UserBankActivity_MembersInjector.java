package com.dalverex.dayworkapp.presentation.user_bank;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Writes viewModelFactory onto the activity after creation; unset before this.
 */
public final class UserBankActivity_MembersInjector implements dagger.MembersInjector<UserBankActivity> {
    public static void injectConfig(UserBankActivity instance, DayWorkViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
