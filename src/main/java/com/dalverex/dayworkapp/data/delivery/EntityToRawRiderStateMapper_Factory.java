/*
 * Dagger factory for EntityToRawRiderStateMapper, which has a no-argument constructor; create
 * returns one shared factory from InstanceHolder, created when that holder class is first loaded,
 * and get() builds a new mapper every time.
 */
package com.dalverex.dayworkapp.data.delivery;

import dagger.internal.Factory;

public final class EntityToRawRiderStateMapper_Factory implements Factory<EntityToRawRiderStateMapper> {
  @Override
  public EntityToRawRiderStateMapper get() {
    return newInstance();
  }

  public static EntityToRawRiderStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EntityToRawRiderStateMapper newInstance() {
    return new EntityToRawRiderStateMapper();
  }

  private static final class InstanceHolder {
    private static final EntityToRawRiderStateMapper_Factory INSTANCE = new EntityToRawRiderStateMapper_Factory();
  }
}
