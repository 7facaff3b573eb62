package com.dalverex.dayworkapp.presentation.delivery_hospital;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Although named for an activity, this injector targets AvailableCasesFragment.
 */
public final class AvailableCasesFragment_MembersInjector implements dagger.MembersInjector<AvailableCasesFragment> {
  /**
   * Only assigns the factory field; nothing is checked or called.
   */
  public static void injectCore(AvailableCasesFragment instance,
      DayWorkViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
