/*
 * Supplies EntityToRawEducationMapper objects to Dagger; the mapper needs no dependencies, so
 * get() just calls its no-argument constructor.
 */
package com.dalverex.dayworkapp.data.resume;

import dagger.internal.Factory;

public final class EntityToRawEducationMapper_Factory implements Factory<EntityToRawEducationMapper> {
  @Override
  public EntityToRawEducationMapper get() {
    return newInstance();
  }

  public static EntityToRawEducationMapper_Factory create() {
    // This factory has no state, so every caller shares one instance, while get() still returns a
    // new mapper each time.
    return InstanceHolder.INSTANCE;
  }

  public static EntityToRawEducationMapper newInstance() {
    return new EntityToRawEducationMapper();
  }

  private static final class InstanceHolder {
    private static final EntityToRawEducationMapper_Factory INSTANCE = new EntityToRawEducationMapper_Factory();
  }
}
