/*
 * Produces EntityToRawFilterSettingMapper objects, the type FilterSettingRepositoryImpl_Factory
 * consumes. Each get() or newInstance() builds a fresh mapper.
 */
package com.dalverex.dayworkapp.data.work_filter;

import dagger.internal.Factory;

public final class EntityToRawFilterSettingMapper_Factory implements Factory<EntityToRawFilterSettingMapper> {
  @Override
  public EntityToRawFilterSettingMapper get() {
    return newInstance();
  }

  public static EntityToRawFilterSettingMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EntityToRawFilterSettingMapper newInstance() {
    return new EntityToRawFilterSettingMapper();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder class at most once, so concurrent first calls to create
     * still see a single instance.
     */
    private static final EntityToRawFilterSettingMapper_Factory INSTANCE = new EntityToRawFilterSettingMapper_Factory();
  }
}
