/*
 * Builds ProvinceEntityMapper objects, each wrapping a DistrictEntityMapper that get pulls from
 * the stored provider at call time.
 */
package com.dalverex.dayworkapp.presentation.resume.district;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The province mapper needs a district mapper, which is taken from the provider on every get().
 */
public final class ProvinceEntityMapper_Factory implements Factory<ProvinceEntityMapper> {
  /**
   * Kept unresolved, so each get can ask for a new district mapper.
   */
  private final Provider<DistrictEntityMapper> districtMapper;

  public ProvinceEntityMapper_Factory(Provider<DistrictEntityMapper> districtMapper) {
    this.districtMapper = districtMapper;
  }

  /**
   * Unlike the no-argument factories, this one is a new object for each create call, because it
   * carries its own provider.
   */
  public static ProvinceEntityMapper_Factory create(Provider<DistrictEntityMapper> districtMapper) {
    return new ProvinceEntityMapper_Factory(districtMapper);
  }

  /**
   * The district mapper is passed straight through to the constructor.
   */
  public static ProvinceEntityMapper newInstance(DistrictEntityMapper districtMapper) {
    return new ProvinceEntityMapper(districtMapper);
  }

  @Override
  public ProvinceEntityMapper get() {
    return newInstance(districtMapper.get());
  }
}
