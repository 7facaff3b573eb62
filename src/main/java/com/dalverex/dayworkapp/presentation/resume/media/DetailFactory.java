package com.dalverex.dayworkapp.presentation.resume.media;

import dagger.internal.Factory;

public final class DetailFactory implements Factory<SectionItemMapper> {
  /**
   * The holder keeps one shared factory, created on first use of instance().
   */
  private static final class Holder {
    private static final DetailFactory INSTANCE = new DetailFactory();
  }

  public static DetailFactory instance() {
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
