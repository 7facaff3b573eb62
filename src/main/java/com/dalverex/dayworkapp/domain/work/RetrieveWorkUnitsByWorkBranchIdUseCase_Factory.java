/*
 * Dagger factory whose get() resolves a WorkRepository, constructs
 * RetrieveWorkUnitsByWorkBranchIdUseCase with it, and then sets the SchedulerProvider through
 * FlowableUseCase_MembersInjector. Neither the constructor nor create() touches the providers;
 * both are read inside get() each time it runs.
 */
package com.dalverex.dayworkapp.domain.work;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for RetrieveWorkUnitsByWorkBranchIdUseCase; a new instance is returned on every
 * get().
 */
public final class RetrieveWorkUnitsByWorkBranchIdUseCase_Factory implements Factory<RetrieveWorkUnitsByWorkBranchIdUseCase> {
  /**
   * Its get() is called once per factory get(), so whether the repository is shared comes from the
   * binding.
   */
  private final Provider<WorkRepository> workProvider;

  /**
   * Supplies the scheduler set after construction.
   */
  private final Provider<SchedulerProvider> contextProvider;

  /**
   * Stores both providers without resolving them.
   */
  public RetrieveWorkUnitsByWorkBranchIdUseCase_Factory(Provider<WorkRepository> workProvider,
      Provider<SchedulerProvider> contextProvider) {
    this.workProvider = workProvider;
    this.contextProvider = contextProvider;
  }

  public static RetrieveWorkUnitsByWorkBranchIdUseCase_Factory create(Provider<WorkRepository> workProvider,
      Provider<SchedulerProvider> contextProvider) {
    return new RetrieveWorkUnitsByWorkBranchIdUseCase_Factory(workProvider, contextProvider);
  }

  /**
   * Builds the use case without a scheduler.
   */
  public static RetrieveWorkUnitsByWorkBranchIdUseCase newInstance(
      WorkRepository workRepository) {
    return new RetrieveWorkUnitsByWorkBranchIdUseCase(workRepository);
  }

  @Override
  public RetrieveWorkUnitsByWorkBranchIdUseCase get() {
    // The branch id is not a constructor argument; only the repository is.
    RetrieveWorkUnitsByWorkBranchIdUseCase instance = newInstance(workProvider.get());
    // The input-output injector sets the scheduler after construction, so the returned instance is
    // ready to run.
    FlowableUseCase_MembersInjector.injectSchedulerProvider(instance, contextProvider.get());
    return instance;
  }
}
