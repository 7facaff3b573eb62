/*
 * Supplies UserCharacterEntityMapper, which needs no dependencies. create hands back the single
 * factory held in InstanceHolder, while get and newInstance build a new mapper every time.
 */
package com.dalverex.dayworkapp.presentation.resume.usercharacter;

import dagger.internal.Factory;

/**
 * Binding for UserCharacterEntityMapper; it has no dependencies, so one shared factory serves
 * every request.
 */
public final class UserCharacterEntityMapper_Factory implements Factory<UserCharacterEntityMapper> {
    /**
     * Lazy holder gives a thread-safe singleton that is created on first use.
     */
    private static final class InstanceHolder {
        private static final UserCharacterEntityMapper_Factory INSTANCE = new UserCharacterEntityMapper_Factory();
    }

    public static UserCharacterEntityMapper_Factory create() {
        // The first call initialises InstanceHolder; later calls return the same factory.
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
