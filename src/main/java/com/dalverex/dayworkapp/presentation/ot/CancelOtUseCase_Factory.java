/*
 * Builds CancelOtUseCase objects: get constructs one from a work repository through newInstance,
 * then gives it a scheduler provider through CompletableUseCase_MembersInjector. Each get call
 * asks both providers again and returns a new use case.
 */
package com.dalverex.dayworkapp.presentation.ot;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;
import com.dalverex.dayworkapp.domain.work.WorkRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for CancelOtUseCase. It builds the use case from the work repository, then
 * member-injects a scheduler provider.
 */
public final class CancelOtUseCase_Factory implements Factory<CancelOtUseCase> {
    private final Provider<WorkRepository> workRepositoryProvider;

    /**
     * Holds a Provider of SchedulerProvider; get calls it once per use case to obtain the
     * SchedulerProvider instance that is injected into it.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    public CancelOtUseCase_Factory(Provider<WorkRepository> workRepositoryProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        this.workRepositoryProvider = workRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public CancelOtUseCase get() {
        CancelOtUseCase instance = newInstance(workRepositoryProvider.get());
        // The scheduler is set after construction, so the use case must not schedule work inside
        // its constructor.
        CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
        return instance;
    }

    /**
     * Returns a new factory on each call, holding the two providers exactly as given.
     */
    public static CancelOtUseCase_Factory create(Provider<WorkRepository> workRepositoryProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new CancelOtUseCase_Factory(workRepositoryProvider, schedulerProvider);
    }

    /**
     * Returns a use case with no scheduler set; callers outside get must inject one before
     * executing it.
     */
    public static CancelOtUseCase newInstance(WorkRepository workRepository) {
        return new CancelOtUseCase(workRepository);
    }
}
