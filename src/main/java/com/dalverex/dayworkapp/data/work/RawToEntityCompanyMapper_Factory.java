/*
 * Gives Dagger RawToEntityCompanyMapper objects built by the no-argument constructor. create
 * returns one shared factory, but get still builds a new mapper each time.
 */
package com.dalverex.dayworkapp.data.work;

import dagger.internal.Factory;

public final class RawToEntityCompanyMapper_Factory implements Factory<RawToEntityCompanyMapper> {
  @Override
  public RawToEntityCompanyMapper get() {
    return newInstance();
  }

  public static RawToEntityCompanyMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityCompanyMapper newInstance() {
    return new RawToEntityCompanyMapper();
  }

  /**
   * The factory is created lazily on first use of the holder and then reused.
   */
  private static final class InstanceHolder {
    private static final RawToEntityCompanyMapper_Factory INSTANCE = new RawToEntityCompanyMapper_Factory();
  }
}
