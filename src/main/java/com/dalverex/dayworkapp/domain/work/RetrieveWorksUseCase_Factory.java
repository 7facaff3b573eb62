/*
 * Dagger factory. get() resolves the WorkRepository provider, passes the repository to the
 * constructor, and then sets a SchedulerProvider on the result through
 * FlowableUseCase_MembersInjector. The constructor and create() keep both providers unresolved,
 * and every get() reads them again.
 */
package com.dalverex.dayworkapp.domain.work;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for RetrieveWorksUseCase; each get() builds a new instance.
 */
public final class RetrieveWorksUseCase_Factory implements Factory<RetrieveWorksUseCase> {
  /**
   * Supplies the repository; whether use cases share one depends on its binding.
   */
  private final Provider<WorkRepository> workProvider;

  /**
   * Supplies the scheduler injected in get().
   */
  private final Provider<SchedulerProvider> contextProvider;

  /**
   * Only stores the providers.
   */
  public RetrieveWorksUseCase_Factory(Provider<WorkRepository> workProvider,
      Provider<SchedulerProvider> contextProvider) {
    this.workProvider = workProvider;
    this.contextProvider = contextProvider;
  }

  public static RetrieveWorksUseCase_Factory create(Provider<WorkRepository> workProvider,
      Provider<SchedulerProvider> contextProvider) {
    return new RetrieveWorksUseCase_Factory(workProvider, contextProvider);
  }

  /**
   * Builds the use case without its scheduler; callers must inject one.
   */
  public static RetrieveWorksUseCase newInstance(WorkRepository workRepository) {
    return new RetrieveWorksUseCase(workRepository);
  }

  @Override
  public RetrieveWorksUseCase get() {
    // The repository is the constructor's sole argument.
    RetrieveWorksUseCase instance = newInstance(workProvider.get());
    // The scheduler arrives through the input-output injector after construction, before the
    // instance is handed out.
    FlowableUseCase_MembersInjector.injectSchedulerProvider(instance, contextProvider.get());
    return instance;
  }
}
