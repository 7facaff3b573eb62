/*
 * Gives UserBankActivity its DayWorkViewModelFactory by assigning the field directly through
 * injectDayWorkViewModelFactory.
 */
package com.dalverex.dayworkapp.presentation.user_bank;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Writes dayWorkViewModelFactory onto the activity after creation; unset before this.
 */
public final class UserBankActivity_MembersInjector implements dagger.MembersInjector<UserBankActivity> {
    /**
     * Plain field write with no checks. A null argument leaves the field null, and a later call
     * replaces the earlier value.
     */
    public static void injectDayWorkViewModelFactory(UserBankActivity instance, DayWorkViewModelFactory viewModelFactory) {
        instance.dayWorkViewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(UserBankActivity instance) {
        // fields are set through the static inject methods
    }
}
