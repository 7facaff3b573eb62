/*
 * Lets Dagger set two dependencies on a BaseViewModel: each static method writes one object
 * straight into a field of the view model, so those fields must be visible from this package.
 */
package com.dalverex.dayworkapp.core.viewmodel;

import app.error.mapper.DayWorkExceptionMapper;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;

import dagger.MembersInjector;

public final class UserContextMembersInjector implements MembersInjector<BaseViewModel> {
  /**
   * Stores the CheckUserLoggedIn in checkIfUserSessionFoundUseCase, replacing any earlier value.
   */
  public static void injectUser(BaseViewModel instance, CheckUserLoggedIn user) {
    instance.checkIfUserSessionFoundUseCase = user;
  }

  /**
   * Stores the DayWorkExceptionMapper in entityToViewErrorMapper.
   */
  public static void injectConfig(BaseViewModel instance, DayWorkExceptionMapper config) {
    instance.entityToViewErrorMapper = config;
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // fields are set through the static inject methods
  }
}
