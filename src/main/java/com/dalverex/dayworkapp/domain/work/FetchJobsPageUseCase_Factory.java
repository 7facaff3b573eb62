/*
 * Dagger factory. get() pulls a WorkRepository from its provider, builds the use case through
 * newInstance, then sets its SchedulerProvider with CompletableUseCase_MembersInjector. The
 * constructor and create() only keep the providers; nothing is resolved until get() runs.
 */
package com.dalverex.dayworkapp.domain.work;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for FetchJobsPageUseCase, producing a fresh instance per get() call.
 */
public final class FetchJobsPageUseCase_Factory implements Factory<FetchJobsPageUseCase> {
  /**
   * Supplies the WorkRepository handed to the constructor.
   */
  private final Provider<WorkRepository> workProvider;

  /**
   * Supplies the SchedulerProvider that get() sets on each instance after construction.
   */
  private final Provider<SchedulerProvider> contextProvider;

  public FetchJobsPageUseCase_Factory(Provider<WorkRepository> workProvider,
      Provider<SchedulerProvider> contextProvider) {
    this.workProvider = workProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static wrapper around the constructor; the providers stay unresolved here as well.
   */
  public static FetchJobsPageUseCase_Factory create(Provider<WorkRepository> workProvider,
      Provider<SchedulerProvider> contextProvider) {
    return new FetchJobsPageUseCase_Factory(workProvider, contextProvider);
  }

  /**
   * Returns an instance with no scheduler set yet.
   */
  public static FetchJobsPageUseCase newInstance(WorkRepository workRepository) {
    return new FetchJobsPageUseCase(workRepository);
  }

  @Override
  public FetchJobsPageUseCase get() {
    // workProvider.get() runs on every call, so whether instances share a repository depends on
    // that binding's scope.
    FetchJobsPageUseCase instance = newInstance(workProvider.get());
    // Uses the plain-task injector, unlike the input-output variant used by several sibling
    // factories; the injector must match the use case's base type.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, contextProvider.get());
    return instance;
  }
}
