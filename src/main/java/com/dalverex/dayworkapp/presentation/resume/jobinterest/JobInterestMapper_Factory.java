/*
 * Lets the injection graph obtain JobInterestMapper objects. create() returns the one lazily
 * created factory, and get() calls newInstance(), which builds a mapper with its no-argument
 * constructor.
 */
package com.dalverex.dayworkapp.presentation.resume.jobinterest;

import dagger.internal.Factory;

/**
 * Stateless Dagger factory; each get() returns a newly built JobInterestMapper.
 */
public final class JobInterestMapper_Factory implements Factory<JobInterestMapper> {
  @Override
  public JobInterestMapper get() {
    return newInstance();
  }

  public static JobInterestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Usable without any factory when a single mapper is needed.
   */
  public static JobInterestMapper newInstance() {
    return new JobInterestMapper();
  }

  /**
   * Holder defers creating the single factory instance until create() is first used.
   */
  private static final class InstanceHolder {
    private static final JobInterestMapper_Factory INSTANCE = new JobInterestMapper_Factory();
  }
}
