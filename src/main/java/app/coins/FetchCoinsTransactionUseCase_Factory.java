/*
 * Creates FetchCoinsTransactionUseCase objects for Dagger in two steps. newInstance builds the use
 * case from a CoinsRepository and a CoinsTransactionStore. get() then sets its SchedulerProvider
 * through CompletableUseCase_MembersInjector. The three providers are fixed when the factory is
 * built, and each is queried once per get() call. create only wraps them and does no work until
 * get() runs.
 */
package app.coins;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;
import com.dalverex.dayworkapp.data.point.CoinsTransactionStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for FetchCoinsTransactionUseCase; one new instance per get().
 */
public final class FetchCoinsTransactionUseCase_Factory implements Factory<FetchCoinsTransactionUseCase> {
  private final Provider<CoinsRepository> coinsProvider;

  private final Provider<CoinsTransactionStore> storeProvider;

  /**
   * Supplies the SchedulerProvider handed to the members injector in get(); it is never a
   * constructor argument.
   */
  private final Provider<SchedulerProvider> eventBusProvider;

  public FetchCoinsTransactionUseCase_Factory(Provider<CoinsRepository> coinsProvider,
      Provider<CoinsTransactionStore> storeProvider,
      Provider<SchedulerProvider> eventBusProvider) {
    this.coinsProvider = coinsProvider;
    this.storeProvider = storeProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public FetchCoinsTransactionUseCase get() {
    // The repository and the transaction store are both passed in; which one holds shared state is
    // decided by their own providers' scoping.
    FetchCoinsTransactionUseCase instance = newInstance(coinsProvider.get(), storeProvider.get());
    // Injected after construction; without it the use case has no scheduler.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, eventBusProvider.get());
    return instance;
  }

  public static FetchCoinsTransactionUseCase_Factory create(Provider<CoinsRepository> coinsProvider,
      Provider<CoinsTransactionStore> storeProvider,
      Provider<SchedulerProvider> eventBusProvider) {
    // Holds only the providers; nothing is resolved until get() is called.
    return new FetchCoinsTransactionUseCase_Factory(coinsProvider, storeProvider, eventBusProvider);
  }

  /**
   * Returns an instance with no scheduler set.
   */
  public static FetchCoinsTransactionUseCase newInstance(CoinsRepository coins,
      CoinsTransactionStore store) {
    return new FetchCoinsTransactionUseCase(coins, store);
  }
}
