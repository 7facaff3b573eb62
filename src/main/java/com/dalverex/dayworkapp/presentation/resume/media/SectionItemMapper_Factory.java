/*
 * Supplies SectionItemMapper objects to the injection graph. create() returns the one factory held
 * by Holder, and get() delegates to newInstance(), which builds a new mapper each time.
 */
package com.dalverex.dayworkapp.presentation.resume.media;

import dagger.internal.Factory;

public final class SectionItemMapper_Factory implements Factory<SectionItemMapper> {
  /**
   * The holder keeps one shared factory, created on first use of instance().
   */
  private static final class Holder {
    private static final SectionItemMapper_Factory INSTANCE = new SectionItemMapper_Factory();
  }

  /**
   * Returns the same factory on every call; the first call is what initialises Holder.
   */
  public static SectionItemMapper_Factory create() {
    return Holder.INSTANCE;
  }

  /**
   * No caching happens here, so each call and each get() returns a different mapper.
   */
  public static SectionItemMapper newInstance() {
    return new SectionItemMapper();
  }

  @Override
  public SectionItemMapper get() {
    return newInstance();
  }
}
