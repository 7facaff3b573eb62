/*
 * Assembles RetrieveCoinsTransactionUseCase for Dagger from a CoinsTransactionStore and a
 * FetchCoinsTransactionUseCase, then sets its SchedulerProvider through
 * FlowableUseCase_MembersInjector. The retrieve use case depends on the fetch use case, so one
 * get() here leads to two objects being built, the fetch one first. Both use cases take a
 * CoinsTransactionStore, so whether they see the same store depends on how that store's provider
 * is scoped.
 */
package app.coins;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.FlowableUseCase_MembersInjector;
import com.dalverex.dayworkapp.data.point.CoinsTransactionStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for RetrieveCoinsTransactionUseCase, which wraps the store and the fetch use
 * case.
 */
public final class RetrieveCoinsTransactionUseCase_Factory implements Factory<RetrieveCoinsTransactionUseCase> {
  private final Provider<CoinsTransactionStore> storeProvider;

  /**
   * Yields the FetchCoinsTransactionUseCase handed to newInstance as its second argument.
   */
  private final Provider<FetchCoinsTransactionUseCase> sessionProvider;

  private final Provider<SchedulerProvider> eventBusProvider;

  public RetrieveCoinsTransactionUseCase_Factory(Provider<CoinsTransactionStore> storeProvider,
      Provider<FetchCoinsTransactionUseCase> sessionProvider,
      Provider<SchedulerProvider> eventBusProvider) {
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RetrieveCoinsTransactionUseCase get() {
    // The fetch use case is drawn from its own provider, so it arrives with its scheduler already
    // injected by that factory.
    RetrieveCoinsTransactionUseCase instance = newInstance(storeProvider.get(), sessionProvider.get());
    // Uses the input-output injector, unlike the fetch factories, which use the plain task
    // injector.
    FlowableUseCase_MembersInjector.injectSchedulerProvider(instance, eventBusProvider.get());
    return instance;
  }

  public static RetrieveCoinsTransactionUseCase_Factory create(
      Provider<CoinsTransactionStore> storeProvider,
      Provider<FetchCoinsTransactionUseCase> sessionProvider,
      Provider<SchedulerProvider> eventBusProvider) {
    // Keeps the three providers unresolved until get() is called.
    return new RetrieveCoinsTransactionUseCase_Factory(storeProvider, sessionProvider, eventBusProvider);
  }

  /**
   * Store first, then the fetch use case; the scheduler is left unset.
   */
  public static RetrieveCoinsTransactionUseCase newInstance(CoinsTransactionStore store,
      FetchCoinsTransactionUseCase session) {
    return new RetrieveCoinsTransactionUseCase(store, session);
  }
}
