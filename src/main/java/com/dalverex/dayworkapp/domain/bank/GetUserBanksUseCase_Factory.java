/*
 * Supplies GetUserBanksUseCase instances whose only constructor dependency is the
 * BankAccountRepository. Each get() resolves that repository, constructs the use case through
 * newInstance, then resolves the SchedulerProvider and passes it to SingleUseCase_MembersInjector.
 * Each provider is called once per get(), in that order.
 */
package com.dalverex.dayworkapp.domain.bank;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;

/**
 * Builds a GetUserBanksUseCase per call, using the result-task injector for its scheduler.
 */
public final class GetUserBanksUseCase_Factory implements dagger.internal.Factory<GetUserBanksUseCase> {
  /**
   * Resolved first in get(), before the scheduler provider, and passed straight to the
   * constructor.
   */
  private final javax.inject.Provider<BankAccountRepository> bankProvider;

  private final javax.inject.Provider<SchedulerProvider> coreProvider;

  public GetUserBanksUseCase_Factory(javax.inject.Provider<BankAccountRepository> bankProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    this.bankProvider = bankProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public GetUserBanksUseCase get() {
    GetUserBanksUseCase instance = newInstance(bankProvider.get());
    // Injector type follows the use case's base kind, here the result-task variant.
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, coreProvider.get());
    return instance;
  }

  /**
   * Wraps the constructor; neither provider is called until get().
   */
  public static GetUserBanksUseCase_Factory create(javax.inject.Provider<BankAccountRepository> bankProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    return new GetUserBanksUseCase_Factory(bankProvider, coreProvider);
  }

  /**
   * Constructs the use case without its scheduler; get() injects it.
   */
  public static GetUserBanksUseCase newInstance(BankAccountRepository bank) {
    return new GetUserBanksUseCase(bank);
  }
}
