package com.dalverex.dayworkapp.presentation.chat.a1;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

public final class AnnounceFragmentMembersInjector
    implements dagger.MembersInjector<AnnounceFragment> {
  /**
   * Sets the fragment's viewModelFactory field directly, so it has to run before the fragment
   * reads that field.
   */
  public static void injectCore(
      AnnounceFragment instance,
      DayWorkViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
