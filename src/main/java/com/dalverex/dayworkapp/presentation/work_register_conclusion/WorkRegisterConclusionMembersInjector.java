package com.dalverex.dayworkapp.presentation.work_register_conclusion;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Writes the factory straight into the activity field, which therefore cannot be private.
 */
public final class WorkRegisterConclusionMembersInjector implements dagger.MembersInjector<WorkRegisterConclusionActivity> {
  public static void injectSession(WorkRegisterConclusionActivity instance,
      DayWorkViewModelFactory session) {
    instance.dayWorkViewModelFactory = session;
  }
}
