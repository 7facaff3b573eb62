/*
 * Builds RetrieveUserCoinsUseCase for Dagger by handing a UserCoinsStore and a
 * FetchUserCoinsUseCase to newInstance, then setting the SchedulerProvider with
 * FlowableUseCase_MembersInjector. It has the same shape as the coins-transaction retrieve
 * factory, with the user-coins store and fetch use case in place of the transaction ones. Each
 * get() asks the session provider for a fetch use case, so a new fetch object is made unless that
 * provider is scoped.
 */
package app.coins;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase_MembersInjector;
import com.dalverex.dayworkapp.data.point.UserCoinsStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for RetrieveUserCoinsUseCase, pairing the store with the fetch use case.
 */
public final class RetrieveUserCoinsUseCase_Factory implements Factory<RetrieveUserCoinsUseCase> {
  private final Provider<UserCoinsStore> storeProvider;

  /**
   * Its get() result becomes the second constructor argument, after the store.
   */
  private final Provider<FetchUserCoinsUseCase> sessionProvider;

  private final Provider<SchedulerProvider> eventBusProvider;

  public RetrieveUserCoinsUseCase_Factory(Provider<UserCoinsStore> storeProvider,
      Provider<FetchUserCoinsUseCase> sessionProvider,
      Provider<SchedulerProvider> eventBusProvider) {
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RetrieveUserCoinsUseCase get() {
    // The fetch use case comes from its provider already completed, scheduler included.
    RetrieveUserCoinsUseCase instance = newInstance(storeProvider.get(), sessionProvider.get());
    // Input-output injector, set after construction and before returning.
    FlowableUseCase_MembersInjector.injectSchedulerProvider(instance, eventBusProvider.get());
    return instance;
  }

  public static RetrieveUserCoinsUseCase_Factory create(Provider<UserCoinsStore> storeProvider,
      Provider<FetchUserCoinsUseCase> sessionProvider,
      Provider<SchedulerProvider> eventBusProvider) {
    // No provider is queried here; that waits for get().
    return new RetrieveUserCoinsUseCase_Factory(storeProvider, sessionProvider, eventBusProvider);
  }

  /**
   * Builds without a scheduler; callers must inject it.
   */
  public static RetrieveUserCoinsUseCase newInstance(UserCoinsStore store,
      FetchUserCoinsUseCase session) {
    return new RetrieveUserCoinsUseCase(store, session);
  }
}
