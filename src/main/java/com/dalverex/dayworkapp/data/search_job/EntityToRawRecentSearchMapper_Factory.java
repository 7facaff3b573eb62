/*
 * Supplies EntityToRawRecentSearchMapper objects for Dagger: create hands back one shared factory,
 * held lazily in a nested holder class, and each get call builds a fresh mapper with no
 * dependencies.
 */
package com.dalverex.dayworkapp.data.search_job;

import dagger.internal.Factory;

public final class EntityToRawRecentSearchMapper_Factory implements Factory<EntityToRawRecentSearchMapper> {
  @Override
  public EntityToRawRecentSearchMapper get() {
    return newInstance();
  }

  public static EntityToRawRecentSearchMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EntityToRawRecentSearchMapper newInstance() {
    return new EntityToRawRecentSearchMapper();
  }

  private static final class InstanceHolder {
    private static final EntityToRawRecentSearchMapper_Factory INSTANCE = new EntityToRawRecentSearchMapper_Factory();
  }
}
