/*
 * Supplies RawToEntityEducationMapper objects to Dagger, making a new mapper on each get() call
 * with no inputs.
 */
package com.dalverex.dayworkapp.data.resume;

import dagger.internal.Factory;

public final class RawToEntityEducationMapper_Factory implements Factory<RawToEntityEducationMapper> {
  @Override
  public RawToEntityEducationMapper get() {
    return newInstance();
  }

  public static RawToEntityEducationMapper_Factory create() {
    // One shared factory is enough because it holds no fields; the holder class delays creating it
    // until this call.
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityEducationMapper newInstance() {
    return new RawToEntityEducationMapper();
  }

  private static final class InstanceHolder {
    private static final RawToEntityEducationMapper_Factory INSTANCE = new RawToEntityEducationMapper_Factory();
  }
}
