/*
 * Provides EducationViewToEntityMapper objects to the injection graph. create() always returns the
 * single holder-held factory, and get() forwards to newInstance(), which calls the mapper's
 * no-argument constructor.
 */
package com.dalverex.dayworkapp.presentation.resume.education;

import dagger.internal.Factory;

/**
 * Stateless Dagger factory; each get() creates a new EducationViewToEntityMapper.
 */
public final class EducationViewToEntityMapper_Factory implements Factory<EducationViewToEntityMapper> {
  @Override
  public EducationViewToEntityMapper get() {
    return newInstance();
  }

  /**
   * Returns the same factory object on every call and never a new one.
   */
  public static EducationViewToEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EducationViewToEntityMapper newInstance() {
    return new EducationViewToEntityMapper();
  }

  /**
   * Lazy holder gives one shared factory, created thread-safely on first create() call.
   */
  private static final class InstanceHolder {
    private static final EducationViewToEntityMapper_Factory INSTANCE = new EducationViewToEntityMapper_Factory();
  }
}
