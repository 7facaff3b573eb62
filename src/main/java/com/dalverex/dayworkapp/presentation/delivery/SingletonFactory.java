package com.dalverex.dayworkapp.presentation.delivery;

import dagger.internal.Factory;

/**
 * Factory with no dependencies, so one shared factory instance is enough; each get still returns a
 * new OrderViewMapper.
 */
public final class SingletonFactory implements Factory<OrderViewMapper> {
  /**
   * Holder class defers creating the factory until create first runs, and class loading makes that
   * creation happen once.
   */
  private static final class InstanceHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }

  public static SingletonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderViewMapper newInstance() {
    return new OrderViewMapper();
  }

  @Override
  public OrderViewMapper get() {
    return newInstance();
  }
}
