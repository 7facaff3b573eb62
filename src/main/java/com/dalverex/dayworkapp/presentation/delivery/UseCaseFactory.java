package com.dalverex.dayworkapp.presentation.delivery;

import com.dalverex.dayworkapp.presentation.ot.ZoneTimeFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a ShopInfoMapper from one ZoneTimeFormatter, asking the provider on every get.
 */
public final class UseCaseFactory implements Factory<ShopInfoMapper> {
  private final Provider<ZoneTimeFormatter> ottProvider;

  public UseCaseFactory(Provider<ZoneTimeFormatter> ottProvider) {
    this.ottProvider = ottProvider;
  }

  public static UseCaseFactory create(Provider<ZoneTimeFormatter> ottProvider) {
    return new UseCaseFactory(ottProvider);
  }

  public static ShopInfoMapper newInstance(ZoneTimeFormatter ott) {
    return new ShopInfoMapper(ott);
  }

  @Override
  public ShopInfoMapper get() {
    return newInstance(ottProvider.get());
  }
}
