package com.dalverex.dayworkapp.presentation.delivery_hospital;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;

/**
 * Two fields are set by separate methods; a fragment given only one of them keeps the other unset.
 */
public final class MyPatientCaseFragment_MembersInjector implements dagger.MembersInjector<MyPatientCaseFragment> {
  public static void injectCore(MyPatientCaseFragment instance,
      DayWorkViewModelFactory dayWorkViewModelFactory) {
    instance.dayWorkViewModelFactory = dayWorkViewModelFactory;
  }

  /**
   * Sets the scheduler provider, despite the method name.
   */
  public static void injectNetwork(MyPatientCaseFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
