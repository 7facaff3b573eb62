package com.dalverex.dayworkapp.presentation.resume.usercharacter;

import dagger.internal.Factory;

/**
 * Binding for UserCharacterEntityMapper; it has no dependencies, so one shared factory serves
 * every request.
 */
public final class RegisterFactory implements Factory<UserCharacterEntityMapper> {
    /**
     * Lazy holder gives a thread-safe singleton that is created on first use.
     */
    private static final class InstanceHolder {
        private static final RegisterFactory INSTANCE = new RegisterFactory();
    }

    public static RegisterFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static UserCharacterEntityMapper newInstance() {
        return new UserCharacterEntityMapper();
    }

    @Override
    public UserCharacterEntityMapper get() {
        return newInstance();
    }
}
