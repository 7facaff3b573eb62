package com.dalverex.dayworkapp.presentation.confirm_user_data;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

public final class ConfirmUserActivityMembersInjector
    implements dagger.MembersInjector<ConfirmUserActivity> {
  /**
   * Assigns the view model factory to the activity field; this must happen before the activity
   * first reads it.
   */
  public static void injectCore(
      ConfirmUserActivity instance,
      DayWorkViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
