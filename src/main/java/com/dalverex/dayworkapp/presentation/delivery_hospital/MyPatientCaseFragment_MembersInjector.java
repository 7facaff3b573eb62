/*
 * Fills in the two dependencies of MyPatientCaseFragment, the view model factory and the scheduler
 * provider, by direct field writes. Neither method reads the other field, so they can run in
 * either order.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;

/**
 * Two fields are set by separate methods; a fragment given only one of them keeps the other unset.
 */
public final class MyPatientCaseFragment_MembersInjector implements dagger.MembersInjector<MyPatientCaseFragment> {
  public static void injectDayWorkViewModelFactory(MyPatientCaseFragment instance,
      DayWorkViewModelFactory dayWorkViewModelFactory) {
    instance.dayWorkViewModelFactory = dayWorkViewModelFactory;
  }

  /**
   * Stores the SchedulerProvider as given; a null value is not rejected.
   */
  public static void injectSchedulerProvider(MyPatientCaseFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  @Override
  public void injectMembers(MyPatientCaseFragment instance) {
    // fields are set through the static inject methods
  }
}
