/*
 * Dagger factory that constructs LoadRegisteredWorksUseCase from a WorkRepository and a
 * RegisteredJobStore, then sets its SchedulerProvider with CompletableUseCase_MembersInjector.
 * Providers are held until get(), which resolves all three on every call. Each call therefore
 * yields a separate use case, and whether the repository and store are shared follows their
 * bindings.
 */
package com.dalverex.dayworkapp.domain.work;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;
import com.dalverex.dayworkapp.data.work.RegisteredJobStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for LoadRegisteredWorksUseCase, which GetRegisteredWorksUseCase takes as a
 * dependency.
 */
public final class LoadRegisteredWorksUseCase_Factory implements Factory<LoadRegisteredWorksUseCase> {
  /**
   * Supplies the WorkRepository, the first constructor argument.
   */
  private final Provider<WorkRepository> workProvider;

  /**
   * Supplies the RegisteredJobStore. GetRegisteredWorksUseCase_Factory asks for the same type, so
   * one store reaches both use cases only if its binding is scoped.
   */
  private final Provider<RegisteredJobStore> jobStoreProvider;

  private final Provider<SchedulerProvider> contextProvider;

  /**
   * Keeps the providers only; no dependency is created here.
   */
  public LoadRegisteredWorksUseCase_Factory(Provider<WorkRepository> workProvider,
      Provider<RegisteredJobStore> jobStoreProvider,
      Provider<SchedulerProvider> contextProvider) {
    this.workProvider = workProvider;
    this.jobStoreProvider = jobStoreProvider;
    this.contextProvider = contextProvider;
  }

  public static LoadRegisteredWorksUseCase_Factory create(Provider<WorkRepository> workProvider,
      Provider<RegisteredJobStore> jobStoreProvider,
      Provider<SchedulerProvider> contextProvider) {
    // Static entry to the constructor; no provider is read.
    return new LoadRegisteredWorksUseCase_Factory(workProvider, jobStoreProvider, contextProvider);
  }

  /**
   * Returns an instance with no scheduler; direct callers must inject one.
   */
  public static LoadRegisteredWorksUseCase newInstance(WorkRepository workRepository,
      RegisteredJobStore jobStore) {
    return new LoadRegisteredWorksUseCase(workRepository, jobStore);
  }

  @Override
  public LoadRegisteredWorksUseCase get() {
    // Repository comes before the job store, matching the constructor order.
    LoadRegisteredWorksUseCase instance = newInstance(workProvider.get(), jobStoreProvider.get());
    // Scheduler injection happens after construction; until then the instance has none.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, contextProvider.get());
    return instance;
  }
}
