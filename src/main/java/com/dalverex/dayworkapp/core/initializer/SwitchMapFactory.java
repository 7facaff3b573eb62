package com.dalverex.dayworkapp.core.initializer;

import dagger.internal.Factory;

/**
 * Stateless factory for RxErrorHandlerInitializer; one shared instance, but a new initializer per
 * get().
 */
public final class SwitchMapFactory implements Factory<RxErrorHandlerInitializer> {
  @Override
  public RxErrorHandlerInitializer get() {
    return newInstance();
  }

  public static SwitchMapFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }
  public static RxErrorHandlerInitializer newInstance() {
    return new RxErrorHandlerInitializer();
  }

  /**
   * Holder idiom: INSTANCE is created only on first getInstance() call, thread-safely by class
   * loading.
   */
  private static final class InstanceHolder {
    private static final SwitchMapFactory INSTANCE = new SwitchMapFactory();
  }
}
