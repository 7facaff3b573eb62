/*
 * Supplies DistrictEntityMapper objects, built with no arguments, through one shared factory.
 */
package com.dalverex.dayworkapp.presentation.resume.district;

import dagger.internal.Factory;

/**
 * The holder delays creating the single shared factory until it is first used.
 */
public final class DistrictEntityMapper_Factory implements Factory<DistrictEntityMapper> {
  private static final class Holder {
    private static final DistrictEntityMapper_Factory INSTANCE = new DistrictEntityMapper_Factory();
  }

  /**
   * Every call returns the same factory; the holder is initialized on the first call.
   */
  public static DistrictEntityMapper_Factory create() {
    return Holder.INSTANCE;
  }

  /**
   * Each call returns a separate mapper.
   */
  public static DistrictEntityMapper newInstance() {
    return new DistrictEntityMapper();
  }

  /**
   * Delegates to newInstance, so callers of get never share a mapper.
   */
  @Override
  public DistrictEntityMapper get() {
    return newInstance();
  }
}
