/*
 * Sets the DayWorkViewModelFactory on an AvailableCasesFragment by writing its field directly, so
 * that field cannot be private; until injectDayWorkViewModelFactory runs, the fragment has no
 * factory to build view models with.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Injector of AvailableCasesFragment.
 */
public final class AvailableCasesFragment_MembersInjector implements dagger.MembersInjector<AvailableCasesFragment> {
  /**
   * Only assigns the factory field; nothing is checked or called.
   */
  public static void injectDayWorkViewModelFactory(AvailableCasesFragment instance,
      DayWorkViewModelFactory viewModelFactory) {
    instance.dayWorkViewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(AvailableCasesFragment instance) {
    // fields are set through the static inject methods
  }
}
