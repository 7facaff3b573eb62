/*
 * Dagger factory for CachedUserBankListUseCase. Each get() pulls fresh values from the providers,
 * constructs the use case through newInstance, then sets its scheduler with
 * FlowableUseCase_MembersInjector. Nothing here keeps the result, so every get() returns a new
 * instance. create is the static way to build the factory from its three providers.
 */
package com.dalverex.dayworkapp.domain.bank;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase_MembersInjector;
import com.dalverex.dayworkapp.data.bank.UserBankStore;

/**
 * Builds a CachedUserBankListUseCase per call; it uses the input-output injector, differing from
 * the other bank factories.
 */
public final class CachedUserBankListUseCase_Factory implements dagger.internal.Factory<CachedUserBankListUseCase> {
  /**
   * Supplies the constructor's first argument; get() calls every provider on each call.
   */
  private final javax.inject.Provider<UserBankStore> bankStoreProvider;

  /**
   * Supplies the FetchUserBanksUseCase passed as the constructor's second argument.
   */
  private final javax.inject.Provider<FetchUserBanksUseCase> bankAccountProvider;

  /**
   * Supplies the SchedulerProvider that is set after construction; it isn't a constructor
   * argument.
   */
  private final javax.inject.Provider<SchedulerProvider> coreProvider;

  public CachedUserBankListUseCase_Factory(javax.inject.Provider<UserBankStore> bankStoreProvider,
      javax.inject.Provider<FetchUserBanksUseCase> bankAccountProvider, javax.inject.Provider<SchedulerProvider> coreProvider) {
    this.bankStoreProvider = bankStoreProvider;
    this.bankAccountProvider = bankAccountProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public CachedUserBankListUseCase get() {
    // Bank store comes first here, the reverse of the repository-first order in other factories.
    CachedUserBankListUseCase instance = newInstance(bankStoreProvider.get(), bankAccountProvider.get());
    // Injector type follows the use case's base kind, here the input-output variant.
    FlowableUseCase_MembersInjector.injectSchedulerProvider(instance, coreProvider.get());
    // get() returns the instance only after the scheduler is set, so its callers never receive one
    // without it.
    return instance;
  }

  public static CachedUserBankListUseCase_Factory create(javax.inject.Provider<UserBankStore> bankStoreProvider,
      javax.inject.Provider<FetchUserBanksUseCase> bankAccountProvider, javax.inject.Provider<SchedulerProvider> coreProvider) {
    return new CachedUserBankListUseCase_Factory(bankStoreProvider, bankAccountProvider, coreProvider);
  }

  /**
   * Constructs without a scheduler; get() injects it afterwards.
   */
  public static CachedUserBankListUseCase newInstance(UserBankStore bankStore,
      FetchUserBanksUseCase bankAccount) {
    // Code calling newInstance directly must set the scheduler itself; only get() does it.
    return new CachedUserBankListUseCase(bankStore, bankAccount);
  }
}
