/*
 * Sets the DayWorkViewModelFactory on a CoinsTransactionActivity through one static method that
 * writes the field directly. The injector holds no provider, so the value comes from whoever calls
 * the method.
 */
package com.dalverex.dayworkapp.presentation.coins_transaction;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

public final class CoinsTransactionActivity_MembersInjector
    implements dagger.MembersInjector<CoinsTransactionActivity> {
  /**
   * Sets the activity's dayWorkViewModelFactory field directly, so it has to run before the activity
   * first uses it.
   */
  public static void injectDayWorkViewModelFactory(
      CoinsTransactionActivity instance,
      DayWorkViewModelFactory viewModelFactory) {
    instance.dayWorkViewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(CoinsTransactionActivity instance) {
    // fields are set through the static inject methods
  }
}
