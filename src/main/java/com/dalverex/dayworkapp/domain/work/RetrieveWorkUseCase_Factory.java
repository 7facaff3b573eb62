/*
 * Dagger factory for a use case that depends on a WorkRepository and a CheckUserLoggedIn. get()
 * resolves both, constructs the use case, then sets its SchedulerProvider through
 * SingleUseCase_MembersInjector, unlike the Completable and Flowable injectors used by the other
 * work factories. The instance's base type must match that injector for the call to compile.
 */
package com.dalverex.dayworkapp.domain.work;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for RetrieveWorkUseCase, which needs both the repository and the login check.
 */
public final class RetrieveWorkUseCase_Factory implements Factory<RetrieveWorkUseCase> {
  /**
   * Resolved on each get(); whether the repository is shared follows its binding.
   */
  private final Provider<WorkRepository> workProvider;

  /**
   * Supplies the CheckUserLoggedIn passed as the isLoggedIn argument.
   */
  private final Provider<CheckUserLoggedIn> userProvider;

  /**
   * Supplies the SchedulerProvider set after construction.
   */
  private final Provider<SchedulerProvider> contextProvider;

  /**
   * Holds the three providers; none is resolved here.
   */
  public RetrieveWorkUseCase_Factory(Provider<WorkRepository> workProvider,
      Provider<CheckUserLoggedIn> userProvider, Provider<SchedulerProvider> contextProvider) {
    this.workProvider = workProvider;
    this.userProvider = userProvider;
    this.contextProvider = contextProvider;
  }

  public static RetrieveWorkUseCase_Factory create(Provider<WorkRepository> workProvider,
      Provider<CheckUserLoggedIn> userProvider, Provider<SchedulerProvider> contextProvider) {
    // Static form of the constructor with the same provider order.
    return new RetrieveWorkUseCase_Factory(workProvider, userProvider, contextProvider);
  }

  /**
   * Returns an instance without a scheduler; callers must inject one.
   */
  public static RetrieveWorkUseCase newInstance(WorkRepository workRepository,
      CheckUserLoggedIn isLoggedIn) {
    return new RetrieveWorkUseCase(workRepository, isLoggedIn);
  }

  @Override
  public RetrieveWorkUseCase get() {
    // Argument order must follow the RetrieveWorkUseCase constructor: repository first, then the
    // login check.
    RetrieveWorkUseCase instance = newInstance(workProvider.get(), userProvider.get());
    // The result-task injector sets the scheduler after construction, so the use case is
    // incomplete until this returns.
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, contextProvider.get());
    return instance;
  }
}
