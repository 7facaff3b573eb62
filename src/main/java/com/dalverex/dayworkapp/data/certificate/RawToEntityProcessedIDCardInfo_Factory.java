/*
 * Supplies RawToEntityProcessedIDCardInfo objects, which take no dependencies. One shared factory
 * is created lazily, and each get() builds a new instance.
 */
package com.dalverex.dayworkapp.data.certificate;

import dagger.internal.Factory;

public final class RawToEntityProcessedIDCardInfo_Factory implements Factory<RawToEntityProcessedIDCardInfo> {
  @Override
  public RawToEntityProcessedIDCardInfo get() {
    return newInstance();
  }

  public static RawToEntityProcessedIDCardInfo_Factory create() {
    // Returns the same factory on every call; the holder class defers its creation until first
    // use.
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityProcessedIDCardInfo newInstance() {
    return new RawToEntityProcessedIDCardInfo();
  }

  private static final class InstanceHolder {
    private static final RawToEntityProcessedIDCardInfo_Factory INSTANCE = new RawToEntityProcessedIDCardInfo_Factory();
  }
}
