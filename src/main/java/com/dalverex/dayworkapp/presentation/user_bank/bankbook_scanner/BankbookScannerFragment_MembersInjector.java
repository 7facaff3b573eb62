/*
 * Hands BankbookScannerFragment its DayWorkViewModelFactory. injectMembers resolves the factory
 * from the stored provider and writes it through the static injectDayWorkViewModelFactory, which
 * can also be called directly with a ready factory.
 */
package com.dalverex.dayworkapp.presentation.user_bank.bankbook_scanner;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the view-model factory into a BankbookScannerFragment field; the field must be set
 * before the fragment first asks for a view model.
 */
public final class BankbookScannerFragment_MembersInjector implements MembersInjector<BankbookScannerFragment> {

    private final Provider<DayWorkViewModelFactory> viewModelFactoryProvider;

    public BankbookScannerFragment_MembersInjector(Provider<DayWorkViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(BankbookScannerFragment instance) {
        // Each call asks the provider again, so any scoping of the factory is decided by the
        // provider, not here.
        injectDayWorkViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Assigns dispatcher, a DayWorkViewModelFactory, straight to the field, replacing any value
     * from an earlier injection.
     */
    public static void injectDayWorkViewModelFactory(BankbookScannerFragment instance, DayWorkViewModelFactory dispatcher) {
        instance.dayWorkViewModelFactory = dispatcher;
    }
}
