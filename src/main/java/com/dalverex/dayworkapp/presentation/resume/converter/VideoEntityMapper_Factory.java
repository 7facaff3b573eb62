/*
 * Hands out VideoEntityMapper objects built with no arguments, through a single factory that
 * create returns.
 */
package com.dalverex.dayworkapp.presentation.resume.converter;

import dagger.internal.Factory;

/**
 * The holder gives one lazily created, shared factory; the mappers it returns are not shared.
 */
public final class VideoEntityMapper_Factory implements Factory<VideoEntityMapper> {
  /**
   * The JVM initializes this nested class on first access to INSTANCE, that is on the first create
   * call, and does so only once.
   */
  private static final class Holder {
    private static final VideoEntityMapper_Factory INSTANCE = new VideoEntityMapper_Factory();
  }

  public static VideoEntityMapper_Factory create() {
    return Holder.INSTANCE;
  }

  /**
   * A new mapper is built on every call.
   */
  public static VideoEntityMapper newInstance() {
    return new VideoEntityMapper();
  }

  @Override
  public VideoEntityMapper get() {
    return newInstance();
  }
}
