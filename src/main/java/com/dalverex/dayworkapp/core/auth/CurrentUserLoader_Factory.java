/*
 * Produces a CurrentUserLoader for Dagger. The loader's constructor takes no arguments, so the
 * factory's only dependency is the SchedulerProvider. get() hands it to
 * SingleUseCase_MembersInjector after newInstance returns.
 */
package com.dalverex.dayworkapp.core.auth;

import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates CurrentUserLoader, then sets its scheduler field, which the constructor does not take.
 */
public final class CurrentUserLoader_Factory implements Factory<CurrentUserLoader> {
  /**
   * Supplies the SchedulerProvider and is read once per get(), after construction.
   */
  private final Provider<SchedulerProvider> sessionProvider;

  public CurrentUserLoader_Factory(Provider<SchedulerProvider> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override public CurrentUserLoader get() {
    CurrentUserLoader instance = newInstance();
    // Must run before returning, or the loader's schedulerProvider field stays unset.
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, sessionProvider.get());
    return instance;
  }

  public static CurrentUserLoader_Factory create(Provider<SchedulerProvider> sessionProvider) {
    return new CurrentUserLoader_Factory(sessionProvider);
  }

  /**
   * Builds a loader with no scheduler set. Only get() adds one.
   */
  public static CurrentUserLoader newInstance() {
    return new CurrentUserLoader();
  }
}
