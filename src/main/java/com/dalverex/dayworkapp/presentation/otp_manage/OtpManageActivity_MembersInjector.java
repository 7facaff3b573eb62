/*
 * Assigns OtpManageActivity's DayWorkViewModelFactory. Only the static injectViewModelFactory does
 * any work: it writes the activity's viewModelFactory field directly, so that field must be
 * accessible from this package.
 */
package com.dalverex.dayworkapp.presentation.otp_manage;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import dagger.MembersInjector;

/**
 * The instance method cannot inject; the component is assigned through the static injector.
 */
public final class OtpManageActivity_MembersInjector implements MembersInjector<OtpManageActivity> {
  @Override
  public void injectMembers(OtpManageActivity instance) {
    // No provider is held here; injection goes through the static injector only.
    throw new UnsupportedOperationException();
  }

  /**
   * Overwrites any earlier component on the activity.
   */
  public static void injectViewModelFactory(OtpManageActivity instance, DayWorkViewModelFactory component) {
    // A null argument is stored as it is, because no check is made.
    instance.viewModelFactory = component;
  }
}
