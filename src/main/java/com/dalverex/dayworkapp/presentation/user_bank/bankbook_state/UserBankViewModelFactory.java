package com.dalverex.dayworkapp.presentation.user_bank.bankbook_state;

/**
 * Single shared factory instance via holder idiom; each get() still creates a new
 * BankDomainMapper.
 */
public final class UserBankViewModelFactory implements dagger.internal.Factory<BankDomainMapper> {
    private static final class SingletonHolder {
        private static final UserBankViewModelFactory INSTANCE = new UserBankViewModelFactory();
    }

    public static UserBankViewModelFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static BankDomainMapper newInstance() {
        return new BankDomainMapper();
    }

    @Override
    public BankDomainMapper get() {
        return newInstance();
    }
}
