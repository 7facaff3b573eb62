/*
 * Supplies RawToEntityRecentSearchMapper objects for Dagger: create hands back one shared factory,
 * held lazily in a nested holder class, and each get call builds a fresh mapper with no
 * dependencies.
 */
package com.dalverex.dayworkapp.data.search_job;

import dagger.internal.Factory;

public final class RawToEntityRecentSearchMapper_Factory implements Factory<RawToEntityRecentSearchMapper> {
  @Override
  public RawToEntityRecentSearchMapper get() {
    return newInstance();
  }

  public static RawToEntityRecentSearchMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityRecentSearchMapper newInstance() {
    return new RawToEntityRecentSearchMapper();
  }

  private static final class InstanceHolder {
    private static final RawToEntityRecentSearchMapper_Factory INSTANCE = new RawToEntityRecentSearchMapper_Factory();
  }
}
