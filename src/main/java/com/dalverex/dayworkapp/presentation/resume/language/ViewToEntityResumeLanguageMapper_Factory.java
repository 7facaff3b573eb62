/*
 * Feeds ViewToEntityResumeLanguageMapper objects to the injection graph. create() returns the
 * single holder factory, and get() forwards to newInstance(), which runs the no-argument
 * constructor.
 */
package com.dalverex.dayworkapp.presentation.resume.language;

import dagger.internal.Factory;

/**
 * Stateless factory; each get() returns a new ViewToEntityResumeLanguageMapper rather than a
 * shared one.
 */
public final class ViewToEntityResumeLanguageMapper_Factory implements Factory<ViewToEntityResumeLanguageMapper> {
  @Override
  public ViewToEntityResumeLanguageMapper get() {
    return newInstance();
  }

  public static ViewToEntityResumeLanguageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewToEntityResumeLanguageMapper newInstance() {
    return new ViewToEntityResumeLanguageMapper();
  }

  /**
   * Its INSTANCE is created when create() first touches this class, and class initialisation keeps
   * that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ViewToEntityResumeLanguageMapper_Factory INSTANCE = new ViewToEntityResumeLanguageMapper_Factory();
  }
}
