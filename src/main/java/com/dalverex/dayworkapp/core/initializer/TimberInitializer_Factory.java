/*
 * Dagger factory glue for TimberInitializer: with no dependencies there is no provider to store,
 * so getInstance() hands out one shared factory, and both get() and newInstance() call the
 * no-argument constructor.
 */
package com.dalverex.dayworkapp.core.initializer;

import dagger.internal.Factory;

/**
 * Stateless factory for TimberInitializer; one shared factory, new initializer on each get().
 */
public final class TimberInitializer_Factory implements Factory<TimberInitializer> {
  @Override
  public TimberInitializer get() {
    return newInstance();
  }

  public static TimberInitializer_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static TimberInitializer newInstance() {
    return new TimberInitializer();
  }

  /**
   * Holder idiom gives lazy, thread-safe creation of the single factory.
   */
  private static final class InstanceHolder {
    private static final TimberInitializer_Factory INSTANCE = new TimberInitializer_Factory();
  }
}
