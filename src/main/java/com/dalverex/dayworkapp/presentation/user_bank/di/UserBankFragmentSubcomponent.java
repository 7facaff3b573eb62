package com.dalverex.dayworkapp.presentation.user_bank.di;

import com.dalverex.dayworkapp.presentation.user_bank.bankbook_scanner.BankbookScannerFragment;

/**
 * Subcomponent whose injector targets BankbookScannerFragment.
 */
public interface UserBankFragmentSubcomponent extends dagger.android.b<BankbookScannerFragment> {

    interface Builder extends dagger.android.b.a<BankbookScannerFragment> {}
}
