/*
 * Dagger members injector for FinancialActivity. injectMembers writes nothing itself; only the
 * static injectDayWorkViewModelFactory sets the activity's field.
 */
package com.dalverex.dayworkapp.presentation.financial;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

import dagger.MembersInjector;

public final class FinancialActivity_MembersInjector implements MembersInjector<FinancialActivity> {
  /**
   * Direct field write, so the field must stay non-private and is unset until this runs.
   */
  public static void injectDayWorkViewModelFactory(FinancialActivity instance, DayWorkViewModelFactory core) {
    instance.dayWorkViewModelFactory = core;
  }

  @Override
  public void injectMembers(FinancialActivity instance) {
    // fields are set through the static inject methods
  }
}
