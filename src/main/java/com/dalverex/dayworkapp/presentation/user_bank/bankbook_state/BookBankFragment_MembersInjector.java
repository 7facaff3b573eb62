/*
 * Supplies BookBankFragment with a DayWorkViewModelFactory through the static
 * injectDayWorkViewModelFactory, which writes the fragment's field directly.
 */
package com.dalverex.dayworkapp.presentation.user_bank.bankbook_state;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Holds no providers, so the factory value must be passed in by whoever calls the static method.
 */
public final class BookBankFragment_MembersInjector implements dagger.MembersInjector<BookBankFragment> {
    /**
     * Sets dayWorkViewModelFactory on the fragment after it is created; null before injection.
     */
    public static void injectDayWorkViewModelFactory(BookBankFragment instance, DayWorkViewModelFactory viewModelFactory) {
        instance.dayWorkViewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(BookBankFragment instance) {
        // fields are set through the static inject methods
    }
}
