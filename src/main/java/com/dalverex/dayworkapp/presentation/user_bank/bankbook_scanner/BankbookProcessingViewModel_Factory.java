/*
 * Produces BankbookProcessingViewModel objects for the dependency graph. create or the constructor
 * stores three providers. Each get() resolves the BankbookScanUseCase for the constructor via
 * newInstance. It then resolves a CheckUserLoggedIn and a DayWorkExceptionMapper and hands them,
 * in that order, to UserContextMembersInjector.injectUser and injectConfig. Nothing is cached
 * between calls, so every get() returns a distinct view model.
 */
package com.dalverex.dayworkapp.presentation.user_bank.bankbook_scanner;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import app.certificate.BankbookScanUseCase;
import app.error.mapper.DayWorkExceptionMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BankbookProcessingViewModel from constructor arguments, then fills the user and
 * error-mapping members afterwards.
 */
public final class BankbookProcessingViewModel_Factory implements Factory<BankbookProcessingViewModel> {

    /**
     * Held as providers rather than values so that each get() resolves them afresh. Sharing of the
     * resolved objects depends only on how each provider was bound.
     */
    private final Provider<BankbookScanUseCase> bankbookScanUseCaseProvider;
    private final Provider<CheckUserLoggedIn> checkUserLoggedInProvider;
    private final Provider<DayWorkExceptionMapper> exceptionMapperProvider;

    /**
     * Stores the providers without calling them, so a provider that fails does so only when get()
     * runs.
     */
    public BankbookProcessingViewModel_Factory(
            Provider<BankbookScanUseCase> bankbookScanUseCaseProvider,
            Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
            Provider<DayWorkExceptionMapper> exceptionMapperProvider) {
        this.bankbookScanUseCaseProvider = bankbookScanUseCaseProvider;
        this.checkUserLoggedInProvider = checkUserLoggedInProvider;
        this.exceptionMapperProvider = exceptionMapperProvider;
    }

    @Override
    public BankbookProcessingViewModel get() {
        // Only the scan use case goes through the constructor; the other two providers are used
        // after construction.
        BankbookProcessingViewModel instance = newInstance(bankbookScanUseCaseProvider.get());
        // Member injection runs after the constructor, so the constructor must not rely on the
        // user check or the exception mapper.
        UserContextMembersInjector.injectUser(instance, checkUserLoggedInProvider.get());
        // injectConfig receives the DayWorkExceptionMapper. If either provider throws, get()
        // throws and the partly built instance is never returned.
        UserContextMembersInjector.injectConfig(instance, exceptionMapperProvider.get());
        return instance;
    }

    /**
     * Static creation entry that only stores the providers; nothing is resolved until get is
     * called.
     */
    public static BankbookProcessingViewModel_Factory create(
            Provider<BankbookScanUseCase> bankbookScanUseCaseProvider,
            Provider<CheckUserLoggedIn> checkUserLoggedInProvider,
            Provider<DayWorkExceptionMapper> exceptionMapperProvider) {
        return new BankbookProcessingViewModel_Factory(bankbookScanUseCaseProvider, checkUserLoggedInProvider, exceptionMapperProvider);
    }

    /**
     * Builds the view model without member injection; callers using this alone must inject the
     * user and config themselves.
     */
    public static BankbookProcessingViewModel newInstance(BankbookScanUseCase bankbookScanUseCase) {
        return new BankbookProcessingViewModel(bankbookScanUseCase);
    }
}
