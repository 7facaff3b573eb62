/*
 * Constructs RetrieveWorkCategoriesUseCase from a resolved WorkRepository, then sets its
 * SchedulerProvider through FlowableUseCase_MembersInjector before returning it. The constructor
 * and create() only hold providers. FetchWorkCategoriesUseCase_Factory builds
 * FetchWorkCategoriesUseCase the same way, but with the CompletableUseCase injector.
 */
package com.dalverex.dayworkapp.domain.work;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for RetrieveWorkCategoriesUseCase; every get() creates a new instance.
 */
public final class RetrieveWorkCategoriesUseCase_Factory implements Factory<RetrieveWorkCategoriesUseCase> {
  /**
   * Resolved on every get(), so repository sharing follows this provider's binding.
   */
  private final Provider<WorkRepository> workProvider;

  /**
   * Supplies the SchedulerProvider injected after construction.
   */
  private final Provider<SchedulerProvider> contextProvider;

  public RetrieveWorkCategoriesUseCase_Factory(Provider<WorkRepository> workProvider,
      Provider<SchedulerProvider> contextProvider) {
    this.workProvider = workProvider;
    this.contextProvider = contextProvider;
  }

  public static RetrieveWorkCategoriesUseCase_Factory create(Provider<WorkRepository> workProvider,
      Provider<SchedulerProvider> contextProvider) {
    // Wraps the constructor without reading either provider.
    return new RetrieveWorkCategoriesUseCase_Factory(workProvider, contextProvider);
  }

  /**
   * Builds the use case without its scheduler.
   */
  public static RetrieveWorkCategoriesUseCase newInstance(WorkRepository workRepository) {
    return new RetrieveWorkCategoriesUseCase(workRepository);
  }

  @Override
  public RetrieveWorkCategoriesUseCase get() {
    // Only the repository goes to the constructor.
    RetrieveWorkCategoriesUseCase instance = newInstance(workProvider.get());
    // The scheduler goes in through the input-output injector after construction; swapping
    // injectors would need the use case's base type to change too.
    FlowableUseCase_MembersInjector.injectSchedulerProvider(instance, contextProvider.get());
    return instance;
  }
}
