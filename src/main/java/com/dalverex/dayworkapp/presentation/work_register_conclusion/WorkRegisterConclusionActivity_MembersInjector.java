package com.dalverex.dayworkapp.presentation.work_register_conclusion;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Writes the factory straight into the activity field, which therefore cannot be private.
 */
public final class WorkRegisterConclusionActivity_MembersInjector implements dagger.MembersInjector<WorkRegisterConclusionActivity> {
  public static void injectDayWorkViewModelFactory(WorkRegisterConclusionActivity instance,
      DayWorkViewModelFactory session) {
    instance.dayWorkViewModelFactory = session;
  }
}
