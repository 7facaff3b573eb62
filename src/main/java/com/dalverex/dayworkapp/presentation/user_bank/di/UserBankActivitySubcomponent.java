/*
 * Dagger subcomponent that performs member injection into a BookBankFragment, built through its
 * nested factory from the fragment instance passed in.
 */
package com.dalverex.dayworkapp.presentation.user_bank.di;

import com.dalverex.dayworkapp.presentation.user_bank.bankbook_state.BookBankFragment;

@dagger.Subcomponent
public interface UserBankActivitySubcomponent extends dagger.android.AndroidInjector<BookBankFragment> {

    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<BookBankFragment> {}
}
