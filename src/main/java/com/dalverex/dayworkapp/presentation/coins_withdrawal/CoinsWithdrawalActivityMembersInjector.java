package com.dalverex.dayworkapp.presentation.coins_withdrawal;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import com.dalverex.dayworkapp.domain.bank.BankMessages;

public final class CoinsWithdrawalActivityMembersInjector
    implements dagger.MembersInjector<CoinsWithdrawalActivity> {
  /**
   * Sets the view model factory field on the activity. It is separate from the bank message
   * injection, and both must run before the activity uses these fields.
   */
  public static void injectCore(
      CoinsWithdrawalActivity instance,
      DayWorkViewModelFactory dayWorkViewModelFactory) {
    instance.dayWorkViewModelFactory = dayWorkViewModelFactory;
  }

  /**
   * Stores the BankMessages instance in the activity's bankMessage field.
   */
  public static void injectBankCallback(
      CoinsWithdrawalActivity instance,
      BankMessages bankMessage) {
    instance.bankMessage = bankMessage;
  }
}
