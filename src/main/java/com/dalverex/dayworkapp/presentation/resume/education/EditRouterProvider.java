package com.dalverex.dayworkapp.presentation.resume.education;

import dagger.internal.Factory;

/**
 * Stateless Dagger factory; each get() creates a new EducationViewToEntityMapper.
 */
public final class EditRouterProvider implements Factory<EducationViewToEntityMapper> {
  @Override
  public EducationViewToEntityMapper get() {
    return newInstance();
  }

  public static EditRouterProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static EducationViewToEntityMapper newInstance() {
    return new EducationViewToEntityMapper();
  }

  /**
   * Lazy holder gives one shared factory, created thread-safely on first create() call.
   */
  private static final class InstanceHolder {
    private static final EditRouterProvider INSTANCE = new EditRouterProvider();
  }
}
