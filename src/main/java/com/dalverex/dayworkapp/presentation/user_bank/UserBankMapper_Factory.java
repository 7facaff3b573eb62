/*
 * Provides UserBankMapper objects, which need no constructor arguments.
 */
package com.dalverex.dayworkapp.presentation.user_bank;

/**
 * Stateless factory kept as a lazily created single instance; get() still returns a new
 * UserBankMapper every call.
 */
public final class UserBankMapper_Factory implements dagger.internal.Factory<UserBankMapper> {
    /**
     * The holder class is loaded only on the first create() call, and JVM class initialisation
     * makes that single construction happen once, even across threads.
     */
    private static final class SingletonHolder {
        private static final UserBankMapper_Factory INSTANCE = new UserBankMapper_Factory();
    }

    public static UserBankMapper_Factory create() {
        return SingletonHolder.INSTANCE;
    }

    public static UserBankMapper newInstance() {
        return new UserBankMapper();
    }

    @Override
    public UserBankMapper get() {
        return newInstance();
    }
}
