/*
 * Provides BankDomainMapper objects, which take no constructor arguments, to the dependency graph.
 */
package com.dalverex.dayworkapp.presentation.user_bank.bankbook_state;

/**
 * Single shared factory instance via holder idiom; each get() still creates a new
 * BankDomainMapper.
 */
public final class BankDomainMapper_Factory implements dagger.internal.Factory<BankDomainMapper> {
    /**
     * Created lazily on the first create() call; JVM class initialisation guarantees this happens
     * once, even with concurrent callers.
     */
    private static final class SingletonHolder {
        private static final BankDomainMapper_Factory INSTANCE = new BankDomainMapper_Factory();
    }

    public static BankDomainMapper_Factory create() {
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
