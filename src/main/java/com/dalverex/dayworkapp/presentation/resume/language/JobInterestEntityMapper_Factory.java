/*
 * Serves JobInterestEntityMapper objects to the injection graph from within the language package.
 * create() returns one shared factory, and get() delegates to newInstance(), which calls the
 * mapper's no-argument constructor each time.
 */
package com.dalverex.dayworkapp.presentation.resume.language;

import dagger.internal.Factory;

/**
 * Stateless factory in the language package that produces a new JobInterestEntityMapper on every
 * get().
 */
public final class JobInterestEntityMapper_Factory implements Factory<JobInterestEntityMapper> {
  @Override
  public JobInterestEntityMapper get() {
    return newInstance();
  }

  public static JobInterestEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Direct path for building a single mapper; no factory instance is needed.
   */
  public static JobInterestEntityMapper newInstance() {
    return new JobInterestEntityMapper();
  }

  /**
   * Lazy holder creates the shared factory on first create() call, thread-safely via class
   * loading.
   */
  private static final class InstanceHolder {
    private static final JobInterestEntityMapper_Factory INSTANCE = new JobInterestEntityMapper_Factory();
  }
}
