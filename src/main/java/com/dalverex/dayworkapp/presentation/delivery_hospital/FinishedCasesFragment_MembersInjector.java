package com.dalverex.dayworkapp.presentation.delivery_hospital;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Assigns only the view model factory of FinishedCasesFragment.
 */
public final class FinishedCasesFragment_MembersInjector implements dagger.MembersInjector<FinishedCasesFragment> {
  public static void injectCore(FinishedCasesFragment instance,
      DayWorkViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
