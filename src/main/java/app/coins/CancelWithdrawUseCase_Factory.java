/*
 * Supplies CancelWithdrawUseCase with a coins repository and the user-coins and coins-transaction
 * fetch use cases, then sets its scheduler through the CompletableUseCase injector. Nothing is
 * cached: each get() reads the three dependency providers once, in constructor order, and the
 * scheduler provider last.
 */
package app.coins;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for CancelWithdrawUseCase, which depends on the two fetch use cases as well as
 * the repository.
 */
public final class CancelWithdrawUseCase_Factory implements Factory<CancelWithdrawUseCase> {
  /**
   * Provider of the CoinsRepository, first in every argument list.
   */
  private final Provider<CoinsRepository> coinsProvider;

  /**
   * FetchUserCoinsUseCase and FetchCoinsTransactionUseCase are different types, so swapping them
   * in any argument list fails to compile instead of miswiring.
   */
  private final Provider<FetchUserCoinsUseCase> userCoinsProvider;

  private final Provider<FetchCoinsTransactionUseCase> transactionProvider;

  /**
   * Provider of the SchedulerProvider; it is the only provider not passed to newInstance.
   */
  private final Provider<SchedulerProvider> eventBusProvider;

  public CancelWithdrawUseCase_Factory(Provider<CoinsRepository> coinsProvider,
      Provider<FetchUserCoinsUseCase> userCoinsProvider,
      Provider<FetchCoinsTransactionUseCase> transactionProvider,
      Provider<SchedulerProvider> eventBusProvider) {
    // Stores each provider as given; none is read until get().
    this.coinsProvider = coinsProvider;
    this.userCoinsProvider = userCoinsProvider;
    this.transactionProvider = transactionProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public CancelWithdrawUseCase get() {
    // Each dependency provider is asked once per get(), so the nested use cases are whatever those
    // providers return, new or shared.
    CancelWithdrawUseCase instance = newInstance(coinsProvider.get(), userCoinsProvider.get(), transactionProvider.get());
    // The scheduler comes through member injection after construction, not through the
    // constructor.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, eventBusProvider.get());
    return instance;
  }

  public static CancelWithdrawUseCase_Factory create(Provider<CoinsRepository> coinsProvider,
      Provider<FetchUserCoinsUseCase> userCoinsProvider,
      Provider<FetchCoinsTransactionUseCase> transactionProvider,
      Provider<SchedulerProvider> eventBusProvider) {
    // Forwards the four providers unchanged, in the same order as the constructor.
    return new CancelWithdrawUseCase_Factory(coinsProvider, userCoinsProvider, transactionProvider, eventBusProvider);
  }

  /**
   * Argument order must match the constructor: repository, user coins use case, transaction use
   * case.
   */
  public static CancelWithdrawUseCase newInstance(CoinsRepository coins,
      FetchUserCoinsUseCase userCoins, FetchCoinsTransactionUseCase coinsTransaction) {
    return new CancelWithdrawUseCase(coins, userCoins, coinsTransaction);
  }
}
