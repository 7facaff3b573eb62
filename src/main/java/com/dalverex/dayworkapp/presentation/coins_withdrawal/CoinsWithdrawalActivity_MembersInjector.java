/*
 * Provides static setters that place a DayWorkViewModelFactory and a BankMessages object into
 * fields of CoinsWithdrawalActivity. Each call writes one field and returns, so the caller decides
 * when the setters run and in what order.
 */
package com.dalverex.dayworkapp.presentation.coins_withdrawal;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.domain.bank.BankMessages;

public final class CoinsWithdrawalActivity_MembersInjector
    implements dagger.MembersInjector<CoinsWithdrawalActivity> {
  /**
   * Sets the view model factory field on the activity. It is separate from the bank message
   * injection, and both must run before the activity uses these fields.
   */
  public static void injectDayWorkViewModelFactory(
      CoinsWithdrawalActivity instance,
      DayWorkViewModelFactory dayWorkViewModelFactory) {
    // Whatever value is passed, null included, is stored as is, and calling the setter again
    // overwrites the factory stored earlier.
    instance.dayWorkViewModelFactory = dayWorkViewModelFactory;
  }

  /**
   * Stores the BankMessages instance in the activity's bankMessage field.
   */
  public static void injectBankMessage(
      CoinsWithdrawalActivity instance,
      BankMessages bankMessage) {
    instance.bankMessage = bankMessage;
  }

  @Override
  public void injectMembers(CoinsWithdrawalActivity instance) {
    // fields are set through the static inject methods
  }
}
