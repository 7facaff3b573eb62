/*
 * Supplies RemoveUserBankAccountUseCase instances, which depend on the BankAccountRepository and
 * on a FetchUserBanksUseCase taken from its own provider. get() resolves both, constructs the use
 * case through newInstance, and then injects a SchedulerProvider through
 * CompletableUseCase_MembersInjector. Because one dependency is itself a use case, the object
 * built by each get() carries a second use case inside it.
 */
package com.dalverex.dayworkapp.domain.bank;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;

/**
 * Builds a RemoveUserBankAccountUseCase per call, combining the bank repository with the bank-list
 * use case.
 */
public final class RemoveUserBankAccountUseCase_Factory implements dagger.internal.Factory<RemoveUserBankAccountUseCase> {
  private final javax.inject.Provider<BankAccountRepository> bankProvider;

  /**
   * Its value is passed as the second constructor argument, named bankAccount in newInstance.
   */
  private final javax.inject.Provider<FetchUserBanksUseCase> bankAccountProvider;

  private final javax.inject.Provider<SchedulerProvider> coreProvider;

  public RemoveUserBankAccountUseCase_Factory(javax.inject.Provider<BankAccountRepository> bankProvider,
      javax.inject.Provider<FetchUserBanksUseCase> bankAccountProvider, javax.inject.Provider<SchedulerProvider> coreProvider) {
    this.bankProvider = bankProvider;
    this.bankAccountProvider = bankAccountProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public RemoveUserBankAccountUseCase get() {
    // Repository first, then the bank-list use case, matching newInstance.
    RemoveUserBankAccountUseCase instance = newInstance(bankProvider.get(), bankAccountProvider.get());
    // Scheduler is injected after construction through the task injector.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, coreProvider.get());
    return instance;
  }

  /**
   * Captures the providers only; none of them is called here.
   */
  public static RemoveUserBankAccountUseCase_Factory create(javax.inject.Provider<BankAccountRepository> bankProvider,
      javax.inject.Provider<FetchUserBanksUseCase> bankAccountProvider, javax.inject.Provider<SchedulerProvider> coreProvider) {
    return new RemoveUserBankAccountUseCase_Factory(bankProvider, bankAccountProvider, coreProvider);
  }

  /**
   * Returns an instance with no scheduler; callers outside get() must inject one.
   */
  public static RemoveUserBankAccountUseCase newInstance(BankAccountRepository bank,
      FetchUserBanksUseCase bankAccount) {
    return new RemoveUserBankAccountUseCase(bank, bankAccount);
  }
}
