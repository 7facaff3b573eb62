package com.dalverex.dayworkapp.presentation.user_bank.di;

import com.dalverex.dayworkapp.presentation.user_bank.bankbook_state.BookBankFragment;

/**
 * Subcomponent whose injector targets BookBankFragment.
 */
public interface UserBankActivitySubcomponent extends dagger.android.b<BookBankFragment> {

    interface Builder extends dagger.android.b.a<BookBankFragment> {}
}
