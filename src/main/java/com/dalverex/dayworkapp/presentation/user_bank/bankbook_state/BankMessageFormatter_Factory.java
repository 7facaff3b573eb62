package com.dalverex.dayworkapp.presentation.user_bank.bankbook_state;

import com.dalverex.dayworkapp.domain.bank.BankMessages;

/**
 * Builds a new BankMessageFormatter per get(), wrapping the BankMessages instance resolved from
 * the provider at that moment.
 */
public final class BankMessageFormatter_Factory implements dagger.internal.Factory<BankMessageFormatter> {
    private final javax.inject.Provider<BankMessages> repository;

    public BankMessageFormatter_Factory(javax.inject.Provider<BankMessages> repository) {
        this.repository = repository;
    }

    public static BankMessageFormatter_Factory create(javax.inject.Provider<BankMessages> repository) {
        return new BankMessageFormatter_Factory(repository);
    }

    public static BankMessageFormatter newInstance(BankMessages repository) {
        return new BankMessageFormatter(repository);
    }

    @Override
    public BankMessageFormatter get() {
        return newInstance(this.repository.get());
    }
}
