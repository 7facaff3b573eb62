/*
 * Builds ResumeEducationLevelStore objects for Dagger. get first constructs the store with the
 * no-argument newInstance, then fetches a SchedulerProvider from the held Provider and passes both
 * to ReactiveStore_MembersInjector.injectSchedulerProvider before returning the store.
 */
package com.dalverex.dayworkapp.data.resume.education;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResumeEducationLevelStore_Factory implements Factory<ResumeEducationLevelStore> {
    /**
     * Queried once per get call, not when the factory is created.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    public ResumeEducationLevelStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    public static ResumeEducationLevelStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
        return new ResumeEducationLevelStore_Factory(schedulerProvider);
    }

    /**
     * Only constructs the store. The scheduler provider is not injected here, so callers of this
     * method must inject it themselves, as get does.
     */
    public static ResumeEducationLevelStore newInstance() {
        return new ResumeEducationLevelStore();
    }

    @Override
    public ResumeEducationLevelStore get() {
        ResumeEducationLevelStore store = newInstance();
        // Injection has to follow construction because the store has no constructor parameter for
        // the scheduler provider.
        ReactiveStore_MembersInjector.injectSchedulerProvider(store, this.schedulerProvider.get());
        return store;
    }
}
