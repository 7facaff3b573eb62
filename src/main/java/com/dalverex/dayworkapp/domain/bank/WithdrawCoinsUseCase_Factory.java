/*
 * Supplies WithdrawCoinsUseCase instances composed from the CoinsRepository and two other use
 * cases, FetchUserCoinsUseCase and FetchCoinsTransactionUseCase. Each get() calls the three
 * constructor providers and builds the use case through newInstance. It then injects a
 * SchedulerProvider through CompletableUseCase_MembersInjector. Because two dependencies are
 * themselves use cases, one get() can also lead to building those, as far as their providers
 * create new objects.
 */
package com.dalverex.dayworkapp.domain.bank;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;
import app.coins.CoinsRepository;
import app.coins.FetchCoinsTransactionUseCase;
import app.coins.FetchUserCoinsUseCase;

/**
 * Builds a WithdrawCoinsUseCase on each get() call; nothing is cached here, so scoping is left to
 * whoever holds this factory.
 */
public final class WithdrawCoinsUseCase_Factory implements dagger.internal.Factory<WithdrawCoinsUseCase> {
  private final javax.inject.Provider<CoinsRepository> dataProvider;

  /**
   * Yields the FetchUserCoinsUseCase, passed as transfer, the second constructor argument.
   */
  private final javax.inject.Provider<FetchUserCoinsUseCase> transferProvider;

  /**
   * Yields the FetchCoinsTransactionUseCase, passed as message, the third constructor argument.
   */
  private final javax.inject.Provider<FetchCoinsTransactionUseCase> messageProvider;

  private final javax.inject.Provider<SchedulerProvider> coreProvider;

  public WithdrawCoinsUseCase_Factory(
      javax.inject.Provider<CoinsRepository> dataProvider,
      javax.inject.Provider<FetchUserCoinsUseCase> transferProvider,
      javax.inject.Provider<FetchCoinsTransactionUseCase> messageProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    this.dataProvider = dataProvider;
    this.transferProvider = transferProvider;
    this.messageProvider = messageProvider;
    this.coreProvider = coreProvider;
  }

  @Override
  public WithdrawCoinsUseCase get() {
    // Providers are resolved in constructor-argument order; swapping newInstance parameters must
    // keep this call in step.
    WithdrawCoinsUseCase instance = newInstance(dataProvider.get(), transferProvider.get(), messageProvider.get());
    // The scheduler is injected after construction, so the instance is not fully usable until this
    // returns.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, coreProvider.get());
    return instance;
  }

  /**
   * All four providers have distinct types, so passing them in a different order does not compile.
   */
  public static WithdrawCoinsUseCase_Factory create(
      javax.inject.Provider<CoinsRepository> dataProvider,
      javax.inject.Provider<FetchUserCoinsUseCase> transferProvider,
      javax.inject.Provider<FetchCoinsTransactionUseCase> messageProvider,
      javax.inject.Provider<SchedulerProvider> coreProvider) {
    return new WithdrawCoinsUseCase_Factory(dataProvider, transferProvider, messageProvider, coreProvider);
  }

  /**
   * Plain construction without the scheduler; callers using this directly must inject it
   * themselves.
   */
  public static WithdrawCoinsUseCase newInstance(CoinsRepository data,
      FetchUserCoinsUseCase transfer, FetchCoinsTransactionUseCase message) {
    return new WithdrawCoinsUseCase(data, transfer, message);
  }
}
