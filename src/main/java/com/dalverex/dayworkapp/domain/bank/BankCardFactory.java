package com.dalverex.dayworkapp.domain.bank;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SessionInjectorForTask;

/**
 * Builds a RemoveUserBankAccountUseCase per call, combining the bank repository with the bank-list
 * use case.
 */
public final class BankCardFactory implements h.b.c<RemoveUserBankAccountUseCase> {
  private final j.a.a<BankAccountRepository> bankProvider;

  private final j.a.a<FetchUserBanksUseCase> bankAccountProvider;

  private final j.a.a<SchedulerProvider> coreProvider;

  public BankCardFactory(j.a.a<BankAccountRepository> bankProvider,
      j.a.a<FetchUserBanksUseCase> bankAccountProvider, j.a.a<SchedulerProvider> coreProvider) {
    this.bankProvider = bankProvider;
    this.bankAccountProvider = bankAccountProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public RemoveUserBankAccountUseCase get() {
    // Repository first, then the bank-list use case, matching newInstance.
    RemoveUserBankAccountUseCase instance = newInstance(bankProvider.get(), bankAccountProvider.get());
    // Scheduler is injected after construction through the task injector.
    SessionInjectorForTask.injectSchedulerProvider(instance, coreProvider.get());
    return instance;
  }

  public static BankCardFactory create(j.a.a<BankAccountRepository> bankProvider,
      j.a.a<FetchUserBanksUseCase> bankAccountProvider, j.a.a<SchedulerProvider> coreProvider) {
    return new BankCardFactory(bankProvider, bankAccountProvider, coreProvider);
  }

  /**
   * Returns an instance with no scheduler; callers outside get() must inject one.
   */
  public static RemoveUserBankAccountUseCase newInstance(BankAccountRepository bank,
      FetchUserBanksUseCase bankAccount) {
    return new RemoveUserBankAccountUseCase(bank, bankAccount);
  }
}
