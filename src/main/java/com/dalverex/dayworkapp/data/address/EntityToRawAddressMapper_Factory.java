/*
 * Dagger factory for EntityToRawAddressMapper, which needs no dependencies: create returns one
 * lazily built shared factory, and each get builds a fresh mapper.
 */
package com.dalverex.dayworkapp.data.address;

import dagger.internal.Factory;

public final class EntityToRawAddressMapper_Factory implements Factory<EntityToRawAddressMapper> {
  @Override
  public EntityToRawAddressMapper get() {
    return newInstance();
  }

  public static EntityToRawAddressMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EntityToRawAddressMapper newInstance() {
    return new EntityToRawAddressMapper();
  }

  /**
   * The holder defers building the shared factory until create first uses it.
   */
  private static final class InstanceHolder {
    private static final EntityToRawAddressMapper_Factory INSTANCE = new EntityToRawAddressMapper_Factory();
  }
}
