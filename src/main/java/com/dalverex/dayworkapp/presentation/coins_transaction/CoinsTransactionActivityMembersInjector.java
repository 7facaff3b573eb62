package com.dalverex.dayworkapp.presentation.coins_transaction;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

public final class CoinsTransactionActivityMembersInjector
    implements dagger.MembersInjector<CoinsTransactionActivity> {
  /**
   * Sets the activity's viewModelFactory field directly, so it has to run before the activity
   * first uses it.
   */
  public static void injectCore(
      CoinsTransactionActivity instance,
      DayWorkViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
