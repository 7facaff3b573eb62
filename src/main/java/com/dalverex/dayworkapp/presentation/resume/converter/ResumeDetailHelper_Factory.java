package com.dalverex.dayworkapp.presentation.resume.converter;

import dagger.internal.Factory;

/**
 * One shared factory is created lazily through the holder class.
 */
public final class ResumeDetailHelper_Factory implements Factory<ResumeDetailHelper> {
  private static final class Holder {
    private static final ResumeDetailHelper_Factory INSTANCE = new ResumeDetailHelper_Factory();
  }

  public static ResumeDetailHelper_Factory instance() {
    return Holder.INSTANCE;
  }

  /**
   * Returns a new helper on each call. No instance is cached.
   */
  public static ResumeDetailHelper newInstance() {
    return new ResumeDetailHelper();
  }

  @Override
  public ResumeDetailHelper get() {
    return newInstance();
  }
}
