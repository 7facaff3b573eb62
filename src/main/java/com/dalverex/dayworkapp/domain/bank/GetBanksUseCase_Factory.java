/*
 * Supplies GetBanksUseCase instances built from a single BankAccountRepository. get() constructs
 * the use case through newInstance and then sets its scheduler through
 * SingleUseCase_MembersInjector. A SchedulerProvider is therefore pulled on every call along with
 * the repository, and nothing is kept between calls.
 */
package com.dalverex.dayworkapp.domain.bank;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;

/**
 * Builds a GetBanksUseCase per call; it uses the result-task injector, unlike the task-injector
 * factories around it.
 */
public final class GetBanksUseCase_Factory implements dagger.internal.Factory<GetBanksUseCase> {
  private final javax.inject.Provider<BankAccountRepository> bankProvider;

  /**
   * Read only inside get(), after the use case has been constructed.
   */
  private final javax.inject.Provider<SchedulerProvider> coreProvider;

  public GetBanksUseCase_Factory(javax.inject.Provider<BankAccountRepository> bankProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    this.bankProvider = bankProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public GetBanksUseCase get() {
    GetBanksUseCase instance = newInstance(bankProvider.get());
    // Injector type must match the use case's base kind; using the task injector here would not
    // fit.
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, coreProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them; resolution waits for get().
   */
  public static GetBanksUseCase_Factory create(javax.inject.Provider<BankAccountRepository> bankProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    return new GetBanksUseCase_Factory(bankProvider, coreProvider);
  }

  /**
   * Constructs without a scheduler, which get() adds afterwards.
   */
  public static GetBanksUseCase newInstance(BankAccountRepository bank) {
    return new GetBanksUseCase(bank);
  }
}
