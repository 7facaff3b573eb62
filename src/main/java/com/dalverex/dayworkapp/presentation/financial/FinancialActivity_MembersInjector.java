package com.dalverex.dayworkapp.presentation.financial;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

import dagger.MembersInjector;

public final class FinancialActivity_MembersInjector implements MembersInjector<FinancialActivity> {
  /**
   * Direct field write, so the field must stay non-private and is unset until this runs.
   */
  public static void injectCore(FinancialActivity instance, DayWorkViewModelFactory core) {
    instance.dayWorkViewModelFactory = core;
  }
}
