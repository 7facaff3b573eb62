/*
 * Supplies JobSearchQueryStore instances with their scheduler already set. get builds the store
 * through the no-argument newInstance and then writes the scheduler through
 * ReactiveStore_MembersInjector. The scheduler provider is held unresolved and asked once per get
 * call.
 */
package com.dalverex.dayworkapp.presentation.search_job;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

/**
 * Builds a JobSearchQueryStore and then sets its scheduler by field injection rather than through
 * the constructor.
 */
@SuppressWarnings("unused")
public final class JobSearchQueryStore_Factory implements dagger.internal.Factory<JobSearchQueryStore> {

    /**
     * Resolved once per get; the scheduler is not part of the store's constructor.
     */
    private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

    public JobSearchQueryStore_Factory(javax.inject.Provider<SchedulerProvider> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    public static JobSearchQueryStore_Factory create(javax.inject.Provider<SchedulerProvider> schedulerProvider) {
        // Same as the constructor; it only stores the provider.
        return new JobSearchQueryStore_Factory(schedulerProvider);
    }

    /**
     * The store returned here has no scheduler yet; only get() supplies one.
     */
    public static JobSearchQueryStore newInstance() {
        return new JobSearchQueryStore();
    }

    @Override
    public JobSearchQueryStore get() {
        // Each call makes a new store; a scope that keeps the store shared between users must be
        // set where this factory is bound.
        JobSearchQueryStore jobSearchQueryStore = newInstance();
        // Must come before the store is handed out, or code in the store that reads the scheduler
        // would find it unset.
        ReactiveStore_MembersInjector.injectSchedulerProvider(jobSearchQueryStore, schedulerProvider.get());
        return jobSearchQueryStore;
    }
}
