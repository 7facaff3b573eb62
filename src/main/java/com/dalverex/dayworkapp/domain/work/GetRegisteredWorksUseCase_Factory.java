/*
 * Builds GetRegisteredWorksUseCase from a LoadRegisteredWorksUseCase and a RegisteredJobStore,
 * then sets its SchedulerProvider via FlowableUseCase_MembersInjector. The loader takes a
 * RegisteredJobStore of its own, so whether both use cases hold the same store depends on how
 * RegisteredJobStore is bound. Providers are only stored until get() reads them.
 */
package com.dalverex.dayworkapp.domain.work;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase_MembersInjector;
import com.dalverex.dayworkapp.data.work.RegisteredJobStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for GetRegisteredWorksUseCase. Each get() call builds a new instance; no caching
 * happens here.
 */
public final class GetRegisteredWorksUseCase_Factory implements Factory<GetRegisteredWorksUseCase> {
  /**
   * Supplies a LoadRegisteredWorksUseCase; in the sibling factories a field of this name supplies
   * a WorkRepository instead.
   */
  private final Provider<LoadRegisteredWorksUseCase> workProvider;

  /**
   * Supplies the store passed second to the constructor.
   */
  private final Provider<RegisteredJobStore> jobStoreProvider;

  private final Provider<SchedulerProvider> contextProvider;

  /**
   * Only stores the three providers; nothing is resolved until get().
   */
  public GetRegisteredWorksUseCase_Factory(Provider<LoadRegisteredWorksUseCase> workProvider,
      Provider<RegisteredJobStore> jobStoreProvider,
      Provider<SchedulerProvider> contextProvider) {
    this.workProvider = workProvider;
    this.jobStoreProvider = jobStoreProvider;
    this.contextProvider = contextProvider;
  }

  public static GetRegisteredWorksUseCase_Factory create(
      Provider<LoadRegisteredWorksUseCase> workProvider,
      Provider<RegisteredJobStore> jobStoreProvider,
      Provider<SchedulerProvider> contextProvider) {
    // Static form of the constructor, with the providers in the same order.
    return new GetRegisteredWorksUseCase_Factory(workProvider, jobStoreProvider, contextProvider);
  }

  /**
   * Builds the use case without its scheduler; callers using this directly must inject one
   * themselves.
   */
  public static GetRegisteredWorksUseCase newInstance(
      LoadRegisteredWorksUseCase loadRegisteredWorks, RegisteredJobStore jobStore) {
    return new GetRegisteredWorksUseCase(loadRegisteredWorks, jobStore);
  }

  @Override
  public GetRegisteredWorksUseCase get() {
    // Both dependencies are pulled from their providers on every call, so scoping is decided by
    // whoever binds those providers.
    GetRegisteredWorksUseCase instance = newInstance(workProvider.get(), jobStoreProvider.get());
    // The scheduler is injected after construction rather than through the constructor; the
    // instance must not be used before this call.
    FlowableUseCase_MembersInjector.injectSchedulerProvider(instance, contextProvider.get());
    // Returned with a scheduler from the FlowableUseCase injector, while its
    // LoadRegisteredWorksUseCase dependency gets one from the CompletableUseCase injector.
    return instance;
  }
}
