/*
 * Writes the DayWorkViewModelFactory straight into a FinishedCasesFragment field, which must
 * therefore stay non-private; the value is stored unchecked, so null passes through, and later
 * calls overwrite earlier ones.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Assigns only the view model factory of FinishedCasesFragment.
 */
public final class FinishedCasesFragment_MembersInjector implements dagger.MembersInjector<FinishedCasesFragment> {
  public static void injectDayWorkViewModelFactory(FinishedCasesFragment instance,
      DayWorkViewModelFactory viewModelFactory) {
    instance.dayWorkViewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(FinishedCasesFragment instance) {
    // fields are set through the static inject methods
  }
}
