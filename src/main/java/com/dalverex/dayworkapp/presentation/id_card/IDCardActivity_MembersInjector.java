/*
 * Assigns the DayWorkViewModelFactory to IDCardActivity by writing its field directly.
 */
package com.dalverex.dayworkapp.presentation.id_card;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Sets the activity's view-model factory; the field must be non-private.
 */
public final class IDCardActivity_MembersInjector implements dagger.MembersInjector<IDCardActivity> {
  /**
   * Overwrites any factory already set; the parameter named session is the view-model factory.
   */
  public static void injectDayWorkViewModelFactory(IDCardActivity instance, DayWorkViewModelFactory session) {
    instance.dayWorkViewModelFactory = session;
  }

  @Override
  public void injectMembers(IDCardActivity instance) {
    // fields are set through the static inject methods
  }
}
