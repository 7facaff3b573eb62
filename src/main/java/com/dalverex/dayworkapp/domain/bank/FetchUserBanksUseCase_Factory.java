/*
 * Supplies FetchUserBanksUseCase instances to Dagger. The three providers are captured once, by
 * create or the constructor. Each get() pulls a BankAccountRepository and a UserBankStore, builds
 * the use case through newInstance, then pulls a SchedulerProvider and hands it to
 * CompletableUseCase_MembersInjector before returning. Construction therefore always comes before
 * scheduler injection, and no instance is kept between calls.
 */
package com.dalverex.dayworkapp.domain.bank;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;
import com.dalverex.dayworkapp.data.bank.UserBankStore;

/**
 * Builds a FetchUserBanksUseCase per call; several other bank factories take this use case as a
 * dependency.
 */
public final class FetchUserBanksUseCase_Factory implements dagger.internal.Factory<FetchUserBanksUseCase> {
  private final javax.inject.Provider<BankAccountRepository> bankProvider;

  private final javax.inject.Provider<UserBankStore> bankStoreProvider;

  /**
   * Resolved only once the use case already exists; its value never reaches the constructor.
   */
  private final javax.inject.Provider<SchedulerProvider> coreProvider;

  public FetchUserBanksUseCase_Factory(javax.inject.Provider<BankAccountRepository> bankProvider,
      javax.inject.Provider<UserBankStore> bankStoreProvider, javax.inject.Provider<SchedulerProvider> coreProvider) {
    this.bankProvider = bankProvider;
    this.bankStoreProvider = bankStoreProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public FetchUserBanksUseCase get() {
    // Repository first, then the bank store, matching the newInstance parameter order.
    FetchUserBanksUseCase instance = newInstance(bankProvider.get(), bankStoreProvider.get());
    // The scheduler is set after construction through the task injector.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, coreProvider.get());
    return instance;
  }

  /**
   * Only wraps the constructor; none of the providers is called until get() runs.
   */
  public static FetchUserBanksUseCase_Factory create(javax.inject.Provider<BankAccountRepository> bankProvider,
      javax.inject.Provider<UserBankStore> bankStoreProvider, javax.inject.Provider<SchedulerProvider> coreProvider) {
    return new FetchUserBanksUseCase_Factory(bankProvider, bankStoreProvider, coreProvider);
  }

  /**
   * Constructs without a scheduler; callers outside get() must inject one.
   */
  public static FetchUserBanksUseCase newInstance(BankAccountRepository bank,
      UserBankStore bankStore) {
    return new FetchUserBanksUseCase(bank, bankStore);
  }
}
