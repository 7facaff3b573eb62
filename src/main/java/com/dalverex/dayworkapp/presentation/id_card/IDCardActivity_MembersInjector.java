package com.dalverex.dayworkapp.presentation.id_card;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Sets the activity's view-model factory; the field must be non-private.
 */
public final class IDCardActivity_MembersInjector implements dagger.MembersInjector<IDCardActivity> {
  public static void injectSession(IDCardActivity instance, DayWorkViewModelFactory session) {
    instance.dayWorkViewModelFactory = session;
  }
}
