/*
 * Creates OrderViewMapper objects, which need no dependencies, through a single lazily created
 * factory.
 */
package com.dalverex.dayworkapp.presentation.delivery;

import dagger.internal.Factory;

/**
 * Factory with no dependencies, so one shared factory instance is enough; each get still returns a
 * new OrderViewMapper.
 */
public final class OrderViewMapper_Factory implements Factory<OrderViewMapper> {
  /**
   * Holder class defers creating the factory until create first runs, and class loading makes that
   * creation happen once.
   */
  private static final class InstanceHolder {
    private static final OrderViewMapper_Factory INSTANCE = new OrderViewMapper_Factory();
  }

  public static OrderViewMapper_Factory create() {
    // Every call returns the same factory object, so comparing two results of create() by
    // reference gives true.
    return InstanceHolder.INSTANCE;
  }

  public static OrderViewMapper newInstance() {
    return new OrderViewMapper();
  }

  @Override
  public OrderViewMapper get() {
    // Delegates to newInstance, so both paths build the mapper the same way, with its no-argument
    // constructor.
    return newInstance();
  }
}
