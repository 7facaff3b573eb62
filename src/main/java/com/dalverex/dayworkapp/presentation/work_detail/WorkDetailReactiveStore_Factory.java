/*
 * Supplies WorkDetailReactiveStore instances. get() constructs one with no arguments through
 * newInstance, then assigns a SchedulerProvider from the stored provider via
 * ReactiveStore_MembersInjector.injectSchedulerProvider. Each get() creates a separate store.
 */
package com.dalverex.dayworkapp.presentation.work_detail;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Same shape as WorkDetailStoreFactory, but it produces a WorkDetailReactiveStore, which is
 * injected into the state fields.
 */
public final class WorkDetailReactiveStore_Factory implements Factory<WorkDetailReactiveStore> {
    /**
     * Despite the name, this is a Provider of SchedulerProvider; get() reads it once per call,
     * after the store exists.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    public WorkDetailReactiveStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public WorkDetailReactiveStore get() {
        WorkDetailReactiveStore instance = newInstance();
        // Injection happens after construction, so the scheduler provider is not yet set while the
        // constructor runs.
        ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
        return instance;
    }

    public static WorkDetailReactiveStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
        return new WorkDetailReactiveStore_Factory(schedulerProvider);
    }

    /**
     * Returns a store whose scheduler provider has not been injected; get() is the path that also
     * injects it.
     */
    public static WorkDetailReactiveStore newInstance() {
        return new WorkDetailReactiveStore();
    }
}
