package com.dalverex.dayworkapp.presentation.user_bank.bankbook_state;

import android.content.Context;

/**
 * Builds a new BankStateViewMapper per get() from the context provider.
 */
public final class UserBankRepositoryFactory implements h.b.c<BankStateViewMapper> {
    private final j.a.a<Context> context;

    public UserBankRepositoryFactory(j.a.a<Context> context) {
        this.context = context;
    }

    public static UserBankRepositoryFactory create(j.a.a<Context> context) {
        return new UserBankRepositoryFactory(context);
    }

    public static BankStateViewMapper newInstance(Context context) {
        return new BankStateViewMapper(context);
    }

    @Override
    public BankStateViewMapper get() {
        return newInstance(this.context.get());
    }
}
