/*
 * Supplies OvertimeDetailBase objects. get() makes a bare instance and hands it to the shared
 * UserContextMembersInjector, which sets the CheckUserLoggedIn and then the DayWorkExceptionMapper
 * from the two stored providers. Both providers are read on every get(), so each call returns a
 * new object with freshly resolved members.
 */
package com.dalverex.dayworkapp.presentation.home.attendance;

import app.error.mapper.DayWorkExceptionMapper;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates OvertimeDetailBase, which has a no-argument constructor. Its user and config members are
 * supplied afterwards by the shared injector.
 */
public final class OvertimeDetailBase_Factory implements Factory<OvertimeDetailBase> {
  /**
   * Provider of the CheckUserLoggedIn that get() passes to injectUser. It is never a constructor
   * argument.
   */
  private final Provider<CheckUserLoggedIn> userProfileRepo;

  /**
   * Provider of the DayWorkExceptionMapper that get() passes to injectConfig.
   */
  private final Provider<DayWorkExceptionMapper> analytics;

  public OvertimeDetailBase_Factory(Provider<CheckUserLoggedIn> userProfileRepo,
      Provider<DayWorkExceptionMapper> analytics) {
    this.userProfileRepo = userProfileRepo;
    this.analytics = analytics;
  }

  public static OvertimeDetailBase_Factory create(Provider<CheckUserLoggedIn> userProfileRepo,
      Provider<DayWorkExceptionMapper> analytics) {
    return new OvertimeDetailBase_Factory(userProfileRepo, analytics);
  }

  /**
   * Returns an instance without the user or exception mapper set. Only get() populates them.
   */
  public static OvertimeDetailBase newInstance() {
    return new OvertimeDetailBase();
  }

  @Override
  public OvertimeDetailBase get() {
    // Injection follows construction, so the constructor cannot rely on either member.
    OvertimeDetailBase instance = newInstance();
    UserContextMembersInjector.injectUser(instance, userProfileRepo.get());
    UserContextMembersInjector.injectConfig(instance, analytics.get());
    return instance;
  }
}
