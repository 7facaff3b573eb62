/*
 * Produces FetchUserCoinsUseCase instances for Dagger. get() resolves a CoinsRepository and a
 * UserCoinsStore, passes them to newInstance, then sets the SchedulerProvider on the result with
 * CompletableUseCase_MembersInjector. It follows the coins-transaction fetch factory step for step
 * and differs only in the store type. Every get() call asks all three providers again and returns
 * a new object, so any sharing comes from how the providers themselves are scoped.
 */
package app.coins;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase_MembersInjector;
import com.dalverex.dayworkapp.data.point.UserCoinsStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for FetchUserCoinsUseCase; one new instance per get().
 */
public final class FetchUserCoinsUseCase_Factory implements Factory<FetchUserCoinsUseCase> {
  private final Provider<CoinsRepository> coinsProvider;

  private final Provider<UserCoinsStore> storeProvider;

  /**
   * Read only in get(), after the use case is built; it is never passed to newInstance.
   */
  private final Provider<SchedulerProvider> eventBusProvider;

  public FetchUserCoinsUseCase_Factory(Provider<CoinsRepository> coinsProvider,
      Provider<UserCoinsStore> storeProvider, Provider<SchedulerProvider> eventBusProvider) {
    this.coinsProvider = coinsProvider;
    this.storeProvider = storeProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public FetchUserCoinsUseCase get() {
    // Repository first, then store, in the constructor's order.
    FetchUserCoinsUseCase instance = newInstance(coinsProvider.get(), storeProvider.get());
    // Scheduler goes in by member injection once the object exists.
    CompletableUseCase_MembersInjector.injectSchedulerProvider(instance, eventBusProvider.get());
    return instance;
  }

  public static FetchUserCoinsUseCase_Factory create(Provider<CoinsRepository> coinsProvider,
      Provider<UserCoinsStore> storeProvider, Provider<SchedulerProvider> eventBusProvider) {
    // Builds a new factory on each call and queries none of the providers.
    return new FetchUserCoinsUseCase_Factory(coinsProvider, storeProvider, eventBusProvider);
  }

  /**
   * Gives back an instance without a scheduler; the caller injects it.
   */
  public static FetchUserCoinsUseCase newInstance(CoinsRepository coins, UserCoinsStore store) {
    return new FetchUserCoinsUseCase(coins, store);
  }
}
