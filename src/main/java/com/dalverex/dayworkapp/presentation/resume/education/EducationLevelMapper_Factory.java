/*
 * Supplies EducationLevelMapper objects for dependency injection. create() hands out the one
 * holder-kept factory, and get() forwards to newInstance(), which calls the mapper's no-argument
 * constructor.
 */
package com.dalverex.dayworkapp.presentation.resume.education;

import dagger.internal.Factory;

/**
 * Stateless Dagger factory; every get() builds a fresh EducationLevelMapper, so the factory itself
 * is shared as a singleton.
 */
public final class EducationLevelMapper_Factory implements Factory<EducationLevelMapper> {
  @Override
  public EducationLevelMapper get() {
    return newInstance();
  }

  public static EducationLevelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Can also be called directly, without any factory, to build a single mapper outside the
   * injection graph.
   */
  public static EducationLevelMapper newInstance() {
    return new EducationLevelMapper();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE on first use of create(), thread-safely, without
   * locking.
   */
  private static final class InstanceHolder {
    private static final EducationLevelMapper_Factory INSTANCE = new EducationLevelMapper_Factory();
  }
}
