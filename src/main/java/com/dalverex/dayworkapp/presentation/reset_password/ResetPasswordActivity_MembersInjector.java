/*
 * Sets ResetPasswordActivity's mDayWorkViewModelFactory field. The component must use the static
 * injectMDayWorkViewModelFactory, because the instance-level injectMembers throws on every call.
 */
package com.dalverex.dayworkapp.presentation.reset_password;

import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;
import dagger.MembersInjector;

/**
 * Direct injection is unsupported; use the static injectComponent.
 */
public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // No provider is held here; injection goes through the static injector only.
    throw new UnsupportedOperationException();
  }

  /**
   * Plain field assignment; the latest call wins.
   */
  public static void injectMDayWorkViewModelFactory(ResetPasswordActivity instance,
      DayWorkViewModelFactory component) {
    // The field is written directly, so it has to be accessible from this package.
    instance.mDayWorkViewModelFactory = component;
  }
}
