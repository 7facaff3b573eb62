/*
 * Builds ResumeLanguageStore objects. get constructs the store through newInstance, then obtains a
 * SchedulerProvider from the Provider and injects it with
 * ReactiveStore_MembersInjector.injectSchedulerProvider before returning.
 */
package com.dalverex.dayworkapp.data.resume.language;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResumeLanguageStore_Factory implements Factory<ResumeLanguageStore> {
    /**
     * Consulted on each get call, so each store is given whatever the Provider yields at that
     * time.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    public ResumeLanguageStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    public static ResumeLanguageStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
        return new ResumeLanguageStore_Factory(schedulerProvider);
    }

    /**
     * Leaves the store without its scheduler provider; injection is done separately in get.
     */
    public static ResumeLanguageStore newInstance() {
        return new ResumeLanguageStore();
    }

    @Override
    public ResumeLanguageStore get() {
        ResumeLanguageStore store = newInstance();
        // Done after construction because the scheduler provider is injected rather than passed to
        // the constructor.
        ReactiveStore_MembersInjector.injectSchedulerProvider(store, this.schedulerProvider.get());
        return store;
    }
}
