/*
 * get() resolves the WorkRepository provider, constructs the use case, and only then assigns its
 * SchedulerProvider through CompletableUseCase_MembersInjector. create() and the constructor
 * merely hold the two providers.
 */
package com.dalverex.dayworkapp.domain.work;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for FetchWorkCategoriesUseCase, a new instance per get() call.
 */
public final class FetchWorkCategoriesUseCase_Factory implements Factory<FetchWorkCategoriesUseCase> {
  /**
   * Resolved afresh in each get(); whether the repository is shared comes from its binding, not
   * from this class.
   */
  private final Provider<WorkRepository> workProvider;

  /**
   * Supplies the SchedulerProvider assigned in get().
   */
  private final Provider<SchedulerProvider> contextProvider;

  public FetchWorkCategoriesUseCase_Factory(Provider<WorkRepository> workProvider,
      Provider<SchedulerProvider> contextProvider) {
    this.workProvider = workProvider;
    this.contextProvider = contextProvider;
  }

  public static FetchWorkCategoriesUseCase_Factory create(Provider<WorkRepository> workProvider,
      Provider<SchedulerProvider> contextProvider) {
    // Same as calling the constructor; no provider is read.
    return new FetchWorkCategoriesUseCase_Factory(workProvider, contextProvider);
  }

  /**
   * Returns an instance with no scheduler set.
   */
  public static FetchWorkCategoriesUseCase newInstance(WorkRepository workRepository) {
    return new FetchWorkCategoriesUseCase(workRepository);
  }

  @Override
  public FetchWorkCategoriesUseCase get() {
    // Construction needs only the repository; the scheduler is added in the next step.
    FetchWorkCategoriesUseCase instance = newInstance(workProvider.get());
    // Plain-task injector, not the input-output one used by RetrieveWorkCategoriesUseCase; it must
    // match this use case's base type.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, contextProvider.get());
    return instance;
  }
}
