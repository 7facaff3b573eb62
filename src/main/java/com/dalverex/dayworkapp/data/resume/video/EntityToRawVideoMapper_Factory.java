/*
 * Supplies EntityToRawVideoMapper objects for Dagger: create hands back one shared factory, held
 * lazily in a nested holder class, while each get call builds a fresh mapper that needs no
 * dependencies.
 */
package com.dalverex.dayworkapp.data.resume.video;

import dagger.internal.Factory;

public final class EntityToRawVideoMapper_Factory implements Factory<EntityToRawVideoMapper> {
  @Override
  public EntityToRawVideoMapper get() {
    return newInstance();
  }

  public static EntityToRawVideoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EntityToRawVideoMapper newInstance() {
    return new EntityToRawVideoMapper();
  }

  private static final class InstanceHolder {
    private static final EntityToRawVideoMapper_Factory INSTANCE = new EntityToRawVideoMapper_Factory();
  }
}
