package com.dalverex.dayworkapp.presentation.resume.district;

import dagger.internal.Factory;

/**
 * The holder delays creating the single shared factory until it is first used.
 */
public final class ListFactory implements Factory<DistrictEntityMapper> {
  private static final class Holder {
    private static final ListFactory INSTANCE = new ListFactory();
  }

  public static ListFactory instance() {
    return Holder.INSTANCE;
  }

  /**
   * Each call returns a separate mapper.
   */
  public static DistrictEntityMapper newInstance() {
    return new DistrictEntityMapper();
  }

  @Override
  public DistrictEntityMapper get() {
    return newInstance();
  }
}
