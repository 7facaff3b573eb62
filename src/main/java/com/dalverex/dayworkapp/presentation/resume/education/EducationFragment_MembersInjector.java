/*
 * Injects a view model factory into an EducationFragment. injectMembers pulls one from the stored
 * provider and passes it to the static setter, which assigns the field.
 */
package com.dalverex.dayworkapp.presentation.resume.education;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the view-model factory field on an EducationFragment; the field must stay non-private so
 * this class can assign it.
 */
public final class EducationFragment_MembersInjector implements MembersInjector<EducationFragment> {
  /**
   * Consulted on each injectMembers call, never in the constructor.
   */
  private final Provider<DayWorkViewModelFactory> coreProvider;

  public EducationFragment_MembersInjector(Provider<DayWorkViewModelFactory> coreProvider) {
    this.coreProvider = coreProvider;
  }

  @Override
  public void injectMembers(EducationFragment instance) {
    // Pulls a value from the provider on each injection, so scoping is decided by the provider,
    // not here.
    injectDayWorkViewModelFactory(instance, coreProvider.get());
  }

  /**
   * Can also be called directly. A later call replaces the earlier factory, and null is stored as
   * given.
   */
  public static void injectDayWorkViewModelFactory(EducationFragment instance, DayWorkViewModelFactory core) {
    instance.dayWorkViewModelFactory = core;
  }
}
