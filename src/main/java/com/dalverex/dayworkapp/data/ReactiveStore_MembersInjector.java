/*
 * Dagger members injector that fills the schedulerProvider field of a ReactiveStore of any element
 * type. The Provider is kept unresolved and queried on every injectMembers call, so each store
 * gets whatever instance the Provider returns at that moment.
 */
package com.dalverex.dayworkapp.data;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReactiveStore_MembersInjector<Type> implements MembersInjector<ReactiveStore<Type>> {
    private final Provider<SchedulerProvider> schedulerProvider;

    public ReactiveStore_MembersInjector(Provider<SchedulerProvider> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    public static <Type> MembersInjector<ReactiveStore<Type>> create(
            Provider<SchedulerProvider> schedulerProvider) {
        return new ReactiveStore_MembersInjector<Type>(schedulerProvider);
    }

    /**
     * The static method lets code that already holds a SchedulerProvider assign it without going
     * through a Provider.
     */
    @Override
    public void injectMembers(ReactiveStore<Type> instance) {
        injectSchedulerProvider(instance, schedulerProvider.get());
    }

    public static <Type> void injectSchedulerProvider(ReactiveStore<Type> instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }
}
