/*
 * Provides BankStateViewMapper, whose only dependency is an Android Context. create stores the
 * provider, newInstance is the direct constructor call, and get() joins the two.
 */
package com.dalverex.dayworkapp.presentation.user_bank.bankbook_state;

import android.content.Context;

/**
 * Builds a new BankStateViewMapper per get() from the context provider.
 */
public final class BankStateViewMapper_Factory implements dagger.internal.Factory<BankStateViewMapper> {
    private final javax.inject.Provider<Context> context;

    public BankStateViewMapper_Factory(javax.inject.Provider<Context> context) {
        this.context = context;
    }

    public static BankStateViewMapper_Factory create(javax.inject.Provider<Context> context) {
        return new BankStateViewMapper_Factory(context);
    }

    public static BankStateViewMapper newInstance(Context context) {
        return new BankStateViewMapper(context);
    }

    @Override
    public BankStateViewMapper get() {
        // The Context is taken from the provider at call time, not when the factory is built.
        return newInstance(this.context.get());
    }
}
