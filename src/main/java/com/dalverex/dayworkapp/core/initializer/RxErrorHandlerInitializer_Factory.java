/*
 * Dagger factory glue for RxErrorHandlerInitializer: it has no dependencies, so one shared factory
 * from getInstance() serves every request instead of a create method.
 */
package com.dalverex.dayworkapp.core.initializer;

import dagger.internal.Factory;

/**
 * Stateless factory for RxErrorHandlerInitializer; one shared instance, but a new initializer per
 * get().
 */
public final class RxErrorHandlerInitializer_Factory implements Factory<RxErrorHandlerInitializer> {
  @Override
  public RxErrorHandlerInitializer get() {
    return newInstance();
  }

  public static RxErrorHandlerInitializer_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }
  /**
   * Each call builds a fresh initializer; each one installs the same kind of handler, so running a
   * second one only replaces the first handler.
   */
  public static RxErrorHandlerInitializer newInstance() {
    return new RxErrorHandlerInitializer();
  }

  /**
   * Holder idiom: INSTANCE is created only on first getInstance() call, thread-safely by class
   * loading.
   */
  private static final class InstanceHolder {
    private static final RxErrorHandlerInitializer_Factory INSTANCE = new RxErrorHandlerInitializer_Factory();
  }
}
