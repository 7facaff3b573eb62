/*
 * Dagger subcomponent that injects dependencies into a BankbookScannerFragment, created through
 * its nested Builder, a subcomponent factory that takes the fragment instance.
 */
package com.dalverex.dayworkapp.presentation.user_bank.di;

import com.dalverex.dayworkapp.presentation.user_bank.bankbook_scanner.BankbookScannerFragment;

@dagger.Subcomponent
public interface UserBankFragmentSubcomponent extends dagger.android.AndroidInjector<BankbookScannerFragment> {

    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<BankbookScannerFragment> {}
}
