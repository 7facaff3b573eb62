/*
 * Dagger factory for AppSchedulerProvider: create hands out one shared factory, and each get call
 * builds a fresh provider.
 */
package com.dalverex.dayworkapp.data;

import dagger.internal.Factory;

public final class AppSchedulerProvider_Factory implements Factory<AppSchedulerProvider> {
    public static AppSchedulerProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AppSchedulerProvider newInstance() {
        return new AppSchedulerProvider();
    }

    @Override
    public AppSchedulerProvider get() {
        return newInstance();
    }

    /**
     * The holder class builds the shared factory only when create first touches it, relying on
     * class initialization to run once.
     */
    private static final class InstanceHolder {
        private static final AppSchedulerProvider_Factory INSTANCE = new AppSchedulerProvider_Factory();
    }
}
