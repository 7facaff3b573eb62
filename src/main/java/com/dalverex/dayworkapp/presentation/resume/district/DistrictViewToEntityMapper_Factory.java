/*
 * Supplies DistrictViewToEntityMapper objects, which the province view model factory takes as a
 * constructor dependency.
 */
package com.dalverex.dayworkapp.presentation.resume.district;

import dagger.internal.Factory;

/**
 * A lazily created, shared factory held through the holder class.
 */
public final class DistrictViewToEntityMapper_Factory implements Factory<DistrictViewToEntityMapper> {
  private static final class Holder {
    private static final DistrictViewToEntityMapper_Factory INSTANCE = new DistrictViewToEntityMapper_Factory();
  }

  /**
   * Returns the holder's single factory; the first call triggers its creation.
   */
  public static DistrictViewToEntityMapper_Factory create() {
    return Holder.INSTANCE;
  }

  /**
   * Each call builds a new view-to-entity mapper.
   */
  public static DistrictViewToEntityMapper newInstance() {
    return new DistrictViewToEntityMapper();
  }

  /**
   * Through newInstance, each get yields a mapper that no other caller holds.
   */
  @Override
  public DistrictViewToEntityMapper get() {
    return newInstance();
  }
}
