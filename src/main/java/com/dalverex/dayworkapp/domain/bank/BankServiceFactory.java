package com.dalverex.dayworkapp.domain.bank;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SessionInjectorForTask;
import app.coins.CoinsRepository;
import app.coins.FetchCoinsTransactionUseCase;
import app.coins.FetchUserCoinsUseCase;

/**
 * Builds a WithdrawCoinsUseCase on each get() call; nothing is cached here, so scoping is left to
 * whoever holds this factory.
 */
public final class BankServiceFactory implements h.b.c<WithdrawCoinsUseCase> {
  private final j.a.a<CoinsRepository> dataProvider;

  private final j.a.a<FetchUserCoinsUseCase> transferProvider;

  private final j.a.a<FetchCoinsTransactionUseCase> messageProvider;

  private final j.a.a<SchedulerProvider> coreProvider;

  public BankServiceFactory(
      j.a.a<CoinsRepository> dataProvider,
      j.a.a<FetchUserCoinsUseCase> transferProvider,
      j.a.a<FetchCoinsTransactionUseCase> messageProvider,
      j.a.a<SchedulerProvider> coreProvider) {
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
    SessionInjectorForTask.injectSchedulerProvider(instance, coreProvider.get());
    return instance;
  }

  public static BankServiceFactory create(
      j.a.a<CoinsRepository> dataProvider,
      j.a.a<FetchUserCoinsUseCase> transferProvider,
      j.a.a<FetchCoinsTransactionUseCase> messageProvider,
      j.a.a<SchedulerProvider> coreProvider) {
    return new BankServiceFactory(dataProvider, transferProvider, messageProvider, coreProvider);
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
