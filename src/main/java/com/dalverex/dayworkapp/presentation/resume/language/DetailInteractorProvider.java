package com.dalverex.dayworkapp.presentation.resume.language;

import dagger.internal.Factory;

/**
 * Stateless factory; each get() returns a new ViewToEntityResumeLanguageMapper rather than a
 * shared one.
 */
public final class DetailInteractorProvider implements Factory<ViewToEntityResumeLanguageMapper> {
  @Override
  public ViewToEntityResumeLanguageMapper get() {
    return newInstance();
  }

  public static DetailInteractorProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewToEntityResumeLanguageMapper newInstance() {
    return new ViewToEntityResumeLanguageMapper();
  }

  private static final class InstanceHolder {
    private static final DetailInteractorProvider INSTANCE = new DetailInteractorProvider();
  }
}
