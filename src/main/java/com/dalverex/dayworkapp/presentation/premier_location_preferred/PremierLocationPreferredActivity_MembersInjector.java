/*
 * Assigns the activity's DayWorkViewModelFactory field. The component calls the static
 * injectDayWorkViewModelFactory, which writes the field directly, so that field cannot be private.
 */
package com.dalverex.dayworkapp.presentation.premier_location_preferred;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import dagger.MembersInjector;

/**
 * Only the static injector is usable; calling injectMembers always throws.
 */
public final class PremierLocationPreferredActivity_MembersInjector implements MembersInjector<PremierLocationPreferredActivity> {
  @Override
  public void injectMembers(PremierLocationPreferredActivity instance) {
    // No provider is held here; injection goes through the static injector only.
    throw new UnsupportedOperationException();
  }

  /**
   * Sets the component field directly, replacing any previous value.
   */
  public static void injectDayWorkViewModelFactory(PremierLocationPreferredActivity instance,
      DayWorkViewModelFactory component) {
    // No null check is made, so a null argument leaves the field null.
    instance.dayWorkViewModelFactory = component;
  }
}
