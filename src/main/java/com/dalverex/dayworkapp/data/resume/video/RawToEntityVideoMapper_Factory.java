/*
 * Supplies RawToEntityVideoMapper objects for Dagger: create hands back one shared factory, held
 * lazily in a nested holder class, while each get call builds a fresh mapper that needs no
 * dependencies.
 */
package com.dalverex.dayworkapp.data.resume.video;

import dagger.internal.Factory;

public final class RawToEntityVideoMapper_Factory implements Factory<RawToEntityVideoMapper> {
  @Override
  public RawToEntityVideoMapper get() {
    return newInstance();
  }

  public static RawToEntityVideoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityVideoMapper newInstance() {
    return new RawToEntityVideoMapper();
  }

  private static final class InstanceHolder {
    private static final RawToEntityVideoMapper_Factory INSTANCE = new RawToEntityVideoMapper_Factory();
  }
}
