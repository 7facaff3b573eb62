/*
 * Supplies EntityToRawResumeWorkExpMapper objects for Dagger: create hands back one shared
 * factory, held lazily in a nested holder class, while each get call builds a fresh mapper that
 * needs no dependencies.
 */
package com.dalverex.dayworkapp.data.resume.work_exp;

import dagger.internal.Factory;

public final class EntityToRawResumeWorkExpMapper_Factory implements Factory<EntityToRawResumeWorkExpMapper> {
  @Override
  public EntityToRawResumeWorkExpMapper get() {
    return newInstance();
  }

  public static EntityToRawResumeWorkExpMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EntityToRawResumeWorkExpMapper newInstance() {
    return new EntityToRawResumeWorkExpMapper();
  }

  private static final class InstanceHolder {
    private static final EntityToRawResumeWorkExpMapper_Factory INSTANCE = new EntityToRawResumeWorkExpMapper_Factory();
  }
}
