/*
 * Supplies EducationItemMapper objects, built with no arguments, from one shared factory object
 * that create returns.
 */
package com.dalverex.dayworkapp.presentation.resume.education;

import dagger.internal.Factory;

/**
 * Stateless Dagger factory; every get() returns a new EducationItemMapper, never a cached one.
 */
public final class EducationItemMapper_Factory implements Factory<EducationItemMapper> {
  @Override
  public EducationItemMapper get() {
    return newInstance();
  }

  /**
   * Never builds a factory itself; the shared one comes from the holder below.
   */
  public static EducationItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * get delegates here, so both entry points build the mapper the same way.
   */
  public static EducationItemMapper newInstance() {
    return new EducationItemMapper();
  }

  /**
   * Holder class defers creating the shared factory until create() is first called; class loading
   * makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final EducationItemMapper_Factory INSTANCE = new EducationItemMapper_Factory();
  }
}
