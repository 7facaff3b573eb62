/*
 * Sets two fields on a MoreInfoFragment, its view model factory and its scheduler provider,
 * through separate static methods. injectMembers itself changes nothing.
 */
package com.dalverex.dayworkapp.presentation.resume.converter;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import dagger.MembersInjector;

/**
 * injectMembers does nothing. Callers must use injectDayWorkViewModelFactory and injectSchedulerProvider, or the fragment
 * fields stay unset.
 */
public final class MoreInfoFragment_MembersInjector implements MembersInjector<MoreInfoFragment> {
  /**
   * The body is empty, so passing the fragment here alone leaves both fields as they were.
   */
  @Override
  public void injectMembers(MoreInfoFragment instance) {
    // members are set through the static inject methods
  }

  /**
   * Assigns the view model factory field directly on the fragment.
   */
  public static void injectDayWorkViewModelFactory(MoreInfoFragment instance,
      DayWorkViewModelFactory viewModelFactory) {
    // No null check and no guard against repeated calls; the last value assigned wins.
    instance.dayWorkViewModelFactory = viewModelFactory;
  }

  /**
   * Assigns the scheduler provider field, replacing any earlier value.
   */
  public static void injectSchedulerProvider(MoreInfoFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
