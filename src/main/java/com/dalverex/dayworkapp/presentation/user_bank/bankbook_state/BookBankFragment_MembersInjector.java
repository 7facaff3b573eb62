package com.dalverex.dayworkapp.presentation.user_bank.bankbook_state;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

public final class BookBankFragment_MembersInjector implements dagger.MembersInjector<BookBankFragment> {
    /**
     * Sets viewModelFactory on the fragment after it is created; null before injection.
     */
    public static void injectConfig(BookBankFragment instance, DayWorkViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
