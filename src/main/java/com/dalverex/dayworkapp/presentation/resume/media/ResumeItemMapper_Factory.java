/*
 * Makes ResumeItemMapper objects available to the injection graph. create() returns the one shared
 * factory from Holder, and get() forwards to newInstance(), which constructs a new mapper.
 */
package com.dalverex.dayworkapp.presentation.resume.media;

import dagger.internal.Factory;

public final class ResumeItemMapper_Factory implements Factory<ResumeItemMapper> {
  /**
   * The holder class defers creating the shared factory until instance() is first called, and
   * class initialisation makes that creation thread-safe.
   */
  private static final class Holder {
    private static final ResumeItemMapper_Factory INSTANCE = new ResumeItemMapper_Factory();
  }

  /**
   * Always returns the same factory object, and this is the accessor that triggers Holder's
   * initialisation.
   */
  public static ResumeItemMapper_Factory create() {
    return Holder.INSTANCE;
  }

  /**
   * Every call builds a new mapper, so callers never share one.
   */
  public static ResumeItemMapper newInstance() {
    return new ResumeItemMapper();
  }

  @Override
  public ResumeItemMapper get() {
    return newInstance();
  }
}
