/*
 * Provides UserBankInputValidator, built from a single BankMessages. create keeps the provider,
 * and get() resolves it and calls newInstance.
 */
package com.dalverex.dayworkapp.presentation.user_bank.bankbook_state;

import com.dalverex.dayworkapp.domain.bank.BankMessages;

/**
 * Builds a new UserBankInputValidator per get(), wrapping the BankMessages instance resolved from
 * the provider at that moment.
 */
public final class UserBankInputValidator_Factory implements dagger.internal.Factory<UserBankInputValidator> {
    /**
     * The only stored state. Resolving it is deferred to get(), so create never touches
     * BankMessages.
     */
    private final javax.inject.Provider<BankMessages> repository;

    public UserBankInputValidator_Factory(javax.inject.Provider<BankMessages> repository) {
        this.repository = repository;
    }

    public static UserBankInputValidator_Factory create(javax.inject.Provider<BankMessages> repository) {
        return new UserBankInputValidator_Factory(repository);
    }

    /**
     * Direct path for callers that already hold a BankMessages.
     */
    public static UserBankInputValidator newInstance(BankMessages repository) {
        return new UserBankInputValidator(repository);
    }

    @Override
    public UserBankInputValidator get() {
        return newInstance(this.repository.get());
    }
}
