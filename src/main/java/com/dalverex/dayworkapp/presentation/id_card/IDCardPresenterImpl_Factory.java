/*
 * Supplies IDCardPresenterImpl for injection. It holds one provider per presenter dependency, and
 * on each get() it pulls a value from each provider and passes them all to the presenter
 * constructor. The six providers cover the province, district and sub-district lookups and their
 * matching stores, so the presenter receives each address lookup paired with a store. create() and
 * the constructor only capture providers, and no dependency is resolved until get() runs.
 */
package com.dalverex.dayworkapp.presentation.id_card;

import app.address.DistrictsByProvinceUseCase;
import app.address.ProvincesUseCase;
import app.address.SubDistrictsByDistrictUseCase;

/**
 * Builds IDCardPresenterImpl from three address use cases and three stores. Field names do not
 * match their types; order follows the constructor.
 */
public final class IDCardPresenterImpl_Factory implements dagger.internal.Factory<IDCardPresenterImpl> {
  /**
   * Providers are kept instead of values, so each get() resolves its dependencies at call time and
   * not when the factory is built.
   */
  private final javax.inject.Provider<ProvincesUseCase> cardRepository;

  private final javax.inject.Provider<DistrictsByProvinceUseCase> cardDetailProvider;

  private final javax.inject.Provider<SubDistrictsByDistrictUseCase> cardImageProvider;

  private final javax.inject.Provider<ProvinceStore> cardStoreProvider;

  private final javax.inject.Provider<DistrictStore> cardLoader;

  private final javax.inject.Provider<SubDistrictStore> cardNavigator;

  /**
   * Parameter order must match the presenter constructor: province, district and sub-district use
   * cases, then the province, district and sub-district stores.
   */
  public IDCardPresenterImpl_Factory(javax.inject.Provider<ProvincesUseCase> cardRepository,
      javax.inject.Provider<DistrictsByProvinceUseCase> cardDetailProvider,
      javax.inject.Provider<SubDistrictsByDistrictUseCase> cardImageProvider,
      javax.inject.Provider<ProvinceStore> cardStoreProvider, javax.inject.Provider<DistrictStore> cardLoader,
      javax.inject.Provider<SubDistrictStore> cardNavigator) {
    this.cardRepository = cardRepository;
    this.cardDetailProvider = cardDetailProvider;
    this.cardImageProvider = cardImageProvider;
    this.cardStoreProvider = cardStoreProvider;
    this.cardLoader = cardLoader;
    this.cardNavigator = cardNavigator;
  }

  public static IDCardPresenterImpl_Factory create(javax.inject.Provider<ProvincesUseCase> cardRepository,
      javax.inject.Provider<DistrictsByProvinceUseCase> cardDetailProvider,
      javax.inject.Provider<SubDistrictsByDistrictUseCase> cardImageProvider,
      javax.inject.Provider<ProvinceStore> cardStoreProvider, javax.inject.Provider<DistrictStore> cardLoader,
      javax.inject.Provider<SubDistrictStore> cardNavigator) {
    // Passes the six providers through in the same order. Because each has a distinct type, a
    // misplaced argument fails to compile.
    return new IDCardPresenterImpl_Factory(cardRepository, cardDetailProvider, cardImageProvider, cardStoreProvider, cardLoader, cardNavigator);
  }

  /**
   * Builds a presenter from values that are already resolved, bypassing the providers. It does no
   * member injection, so the result matches what get() returns for the same inputs.
   */
  public static IDCardPresenterImpl newInstance(ProvincesUseCase cardRepository,
      DistrictsByProvinceUseCase cardDetailProvider,
      SubDistrictsByDistrictUseCase cardImageProvider, ProvinceStore cardStoreProvider,
      DistrictStore cardLoader, SubDistrictStore cardNavigator) {
    return new IDCardPresenterImpl(cardRepository, cardDetailProvider, cardImageProvider, cardStoreProvider, cardLoader, cardNavigator);
  }

  @Override
  public IDCardPresenterImpl get() {
    // Each dependency is fetched fresh from its provider on every call; sharing across presenters
    // depends on provider scope.
    return newInstance(cardRepository.get(), cardDetailProvider.get(), cardImageProvider.get(), cardStoreProvider.get(), cardLoader.get(), cardNavigator.get());
  }
}
