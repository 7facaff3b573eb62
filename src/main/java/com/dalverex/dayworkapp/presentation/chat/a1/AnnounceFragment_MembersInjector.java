/*
 * Writes the DayWorkViewModelFactory into an AnnounceFragment through a static setter that assigns
 * its dayWorkViewModelFactory field directly. No provider is stored, so the caller must supply the
 * factory value.
 */
package com.dalverex.dayworkapp.presentation.chat.a1;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

public final class AnnounceFragment_MembersInjector
    implements dagger.MembersInjector<AnnounceFragment> {
  /**
   * Sets the fragment's viewModelFactory field directly, so it has to run before the fragment
   * reads that field.
   */
  public static void injectDayWorkViewModelFactory(
      AnnounceFragment instance,
      DayWorkViewModelFactory viewModelFactory) {
    instance.dayWorkViewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(AnnounceFragment instance) {
    // the field is set through the static inject method
  }
}
