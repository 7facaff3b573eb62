/*
 * Hands LiveBarcodeScanningActivity its DayWorkViewModelFactory by a single field write. The
 * value, named core here, is stored without a null check, a repeated call replaces it, and nothing
 * else on the activity is touched.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.scanner;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

import dagger.MembersInjector;

public final class LiveBarcodeScanningActivity_MembersInjector implements MembersInjector<LiveBarcodeScanningActivity> {
  /**
   * Sets the field directly, so it must stay non-private; the activity has no view model factory
   * until this runs.
   */
  public static void injectDayWorkViewModelFactory(LiveBarcodeScanningActivity instance,
      DayWorkViewModelFactory core) {
    instance.dayWorkViewModelFactory = core;
  }

  @Override
  public void injectMembers(LiveBarcodeScanningActivity instance) {
    // fields are set through the static inject methods
  }
}
