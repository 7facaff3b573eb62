package com.dalverex.dayworkapp.presentation.id_card;

import app.address.DistrictsByProvinceUseCase;
import app.address.ProvincesUseCase;
import app.address.SubDistrictsByDistrictUseCase;

/**
 * Builds IDCardPresenterImpl from three address use cases and three stores. Field names do not
 * match their types; order follows the constructor.
 */
public final class IdCardPresenterFactory implements h.b.c<IDCardPresenterImpl> {
  private final j.a.a<ProvincesUseCase> cardRepository;

  private final j.a.a<DistrictsByProvinceUseCase> cardDetailProvider;

  private final j.a.a<SubDistrictsByDistrictUseCase> cardImageProvider;

  private final j.a.a<ProvinceStore> cardStoreProvider;

  private final j.a.a<DistrictStore> cardLoader;

  private final j.a.a<SubDistrictStore> cardNavigator;

  /**
   * Parameter order must match the presenter constructor: province, district and sub-district use
   * cases, then the province, district and sub-district stores.
   */
  public IdCardPresenterFactory(j.a.a<ProvincesUseCase> cardRepository,
      j.a.a<DistrictsByProvinceUseCase> cardDetailProvider,
      j.a.a<SubDistrictsByDistrictUseCase> cardImageProvider,
      j.a.a<ProvinceStore> cardStoreProvider, j.a.a<DistrictStore> cardLoader,
      j.a.a<SubDistrictStore> cardNavigator) {
    this.cardRepository = cardRepository;
    this.cardDetailProvider = cardDetailProvider;
    this.cardImageProvider = cardImageProvider;
    this.cardStoreProvider = cardStoreProvider;
    this.cardLoader = cardLoader;
    this.cardNavigator = cardNavigator;
  }

  public static IdCardPresenterFactory create(j.a.a<ProvincesUseCase> cardRepository,
      j.a.a<DistrictsByProvinceUseCase> cardDetailProvider,
      j.a.a<SubDistrictsByDistrictUseCase> cardImageProvider,
      j.a.a<ProvinceStore> cardStoreProvider, j.a.a<DistrictStore> cardLoader,
      j.a.a<SubDistrictStore> cardNavigator) {
    return new IdCardPresenterFactory(cardRepository, cardDetailProvider, cardImageProvider, cardStoreProvider, cardLoader, cardNavigator);
  }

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
