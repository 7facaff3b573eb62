/*
 * Builds ShopInfoMapper objects whose one dependency, a ZoneTimeFormatter, comes from a stored
 * provider.
 */
package com.dalverex.dayworkapp.presentation.delivery;

import com.dalverex.dayworkapp.presentation.ot.ZoneTimeFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a ShopInfoMapper from one ZoneTimeFormatter, asking the provider on every get.
 */
public final class ShopInfoMapper_Factory implements Factory<ShopInfoMapper> {
  /**
   * Provider of the ZoneTimeFormatter; it is only asked when get() runs.
   */
  private final Provider<ZoneTimeFormatter> ottProvider;

  public ShopInfoMapper_Factory(Provider<ZoneTimeFormatter> ottProvider) {
    this.ottProvider = ottProvider;
  }

  public static ShopInfoMapper_Factory create(Provider<ZoneTimeFormatter> ottProvider) {
    return new ShopInfoMapper_Factory(ottProvider);
  }

  public static ShopInfoMapper newInstance(ZoneTimeFormatter ott) {
    return new ShopInfoMapper(ott);
  }

  @Override
  public ShopInfoMapper get() {
    // The returned mapper holds the exact ZoneTimeFormatter this call resolved, and the factory
    // keeps no reference to it.
    return newInstance(ottProvider.get());
  }
}
