/*
 * Produces ViewToEntityResumeDetailMapper objects, which need no dependencies, for the detail view
 * model factory.
 */
package com.dalverex.dayworkapp.presentation.resume.converter;

import dagger.internal.Factory;

/**
 * One shared factory is created lazily through the holder class.
 */
public final class ViewToEntityResumeDetailMapper_Factory implements Factory<ViewToEntityResumeDetailMapper> {
  private static final class Holder {
    private static final ViewToEntityResumeDetailMapper_Factory INSTANCE = new ViewToEntityResumeDetailMapper_Factory();
  }

  /**
   * Returns the same factory on every call. The factory has no fields, so all callers can share
   * it.
   */
  public static ViewToEntityResumeDetailMapper_Factory create() {
    return Holder.INSTANCE;
  }

  /**
   * Returns a new helper on each call. No instance is cached.
   */
  public static ViewToEntityResumeDetailMapper newInstance() {
    return new ViewToEntityResumeDetailMapper();
  }

  /**
   * Delegates to newInstance, so a fresh mapper comes back each time.
   */
  @Override
  public ViewToEntityResumeDetailMapper get() {
    return newInstance();
  }
}
