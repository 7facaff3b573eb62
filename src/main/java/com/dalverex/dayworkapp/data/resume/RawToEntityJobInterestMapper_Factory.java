/*
 * Supplies RawToEntityJobInterestMapper objects to Dagger, each created fresh by the no-argument
 * constructor, which newInstance calls.
 */
package com.dalverex.dayworkapp.data.resume;

import dagger.internal.Factory;

public final class RawToEntityJobInterestMapper_Factory implements Factory<RawToEntityJobInterestMapper> {
  @Override
  public RawToEntityJobInterestMapper get() {
    return newInstance();
  }

  public static RawToEntityJobInterestMapper_Factory create() {
    // Each caller gets the single instance from InstanceHolder, which the JVM initializes on the
    // first call to create().
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityJobInterestMapper newInstance() {
    return new RawToEntityJobInterestMapper();
  }

  private static final class InstanceHolder {
    private static final RawToEntityJobInterestMapper_Factory INSTANCE = new RawToEntityJobInterestMapper_Factory();
  }
}
