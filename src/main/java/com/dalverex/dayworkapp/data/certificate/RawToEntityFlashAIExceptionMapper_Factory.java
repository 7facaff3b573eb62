/*
 * Supplies RawToEntityFlashAIExceptionMapper objects, which take no dependencies. One shared
 * factory serves every caller, and each get() constructs a fresh mapper.
 */
package com.dalverex.dayworkapp.data.certificate;

import dagger.internal.Factory;

public final class RawToEntityFlashAIExceptionMapper_Factory implements Factory<RawToEntityFlashAIExceptionMapper> {
  @Override
  public RawToEntityFlashAIExceptionMapper get() {
    return newInstance();
  }

  public static RawToEntityFlashAIExceptionMapper_Factory create() {
    // Returns the single factory from InstanceHolder, created the first time this method runs.
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityFlashAIExceptionMapper newInstance() {
    return new RawToEntityFlashAIExceptionMapper();
  }

  private static final class InstanceHolder {
    private static final RawToEntityFlashAIExceptionMapper_Factory INSTANCE = new RawToEntityFlashAIExceptionMapper_Factory();
  }
}
