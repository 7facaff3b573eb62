/*
 * Supplies RawToEntityResumeWorkExpMapper objects for Dagger: create hands back one shared
 * factory, held lazily in a nested holder class, while each get call builds a fresh mapper that
 * needs no dependencies.
 */
package com.dalverex.dayworkapp.data.resume.work_exp;

import dagger.internal.Factory;

public final class RawToEntityResumeWorkExpMapper_Factory implements Factory<RawToEntityResumeWorkExpMapper> {
  @Override
  public RawToEntityResumeWorkExpMapper get() {
    return newInstance();
  }

  public static RawToEntityResumeWorkExpMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityResumeWorkExpMapper newInstance() {
    return new RawToEntityResumeWorkExpMapper();
  }

  private static final class InstanceHolder {
    private static final RawToEntityResumeWorkExpMapper_Factory INSTANCE = new RawToEntityResumeWorkExpMapper_Factory();
  }
}
