/*
 * Creates ResumeEducationStore objects in two steps. newInstance builds the store with no
 * arguments, and get then supplies a SchedulerProvider from its Provider through
 * ReactiveStore_MembersInjector.injectSchedulerProvider.
 */
package com.dalverex.dayworkapp.data.resume.education;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResumeEducationStore_Factory implements Factory<ResumeEducationStore> {
    /**
     * Read lazily, with one get call on this Provider for each store produced.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    public ResumeEducationStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    public static ResumeEducationStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
        return new ResumeEducationStore_Factory(schedulerProvider);
    }

    /**
     * Returns a store that has no scheduler provider yet; only get completes the injection.
     */
    public static ResumeEducationStore newInstance() {
        return new ResumeEducationStore();
    }

    @Override
    public ResumeEducationStore get() {
        ResumeEducationStore store = newInstance();
        // Must run before the store is returned, so that every store handed out by get carries a
        // scheduler provider.
        ReactiveStore_MembersInjector.injectSchedulerProvider(store, this.schedulerProvider.get());
        return store;
    }
}
