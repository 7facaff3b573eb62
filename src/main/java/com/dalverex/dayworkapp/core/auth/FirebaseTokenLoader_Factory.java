/*
 * Produces a FirebaseTokenLoader for Dagger. get() first constructs it from a FireBaseUserProvider
 * through newInstance and then sets its scheduler with SingleUseCase_MembersInjector. The loader
 * is complete only when get() returns.
 */
package com.dalverex.dayworkapp.core.auth;

import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.domain.user.FireBaseUserProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates FirebaseTokenLoader with its user provider, then fills in the schedulerProvider field
 * afterwards.
 */
public final class FirebaseTokenLoader_Factory implements Factory<FirebaseTokenLoader> {

  /**
   * Supplies the FireBaseUserProvider, the only constructor argument.
   */
  private final Provider<FireBaseUserProvider> userProvider;
  /**
   * Supplies the SchedulerProvider used for the injection after construction.
   */
  private final Provider<SchedulerProvider> sessionProvider;

  public FirebaseTokenLoader_Factory(Provider<FireBaseUserProvider> userProvider,
      Provider<SchedulerProvider> sessionProvider) {
    this.userProvider = userProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override public FirebaseTokenLoader get() {
    FirebaseTokenLoader instance = newInstance(userProvider.get());
    // Field injection happens after construction, so the constructor must not use
    // schedulerProvider.
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, sessionProvider.get());
    return instance;
  }

  public static FirebaseTokenLoader_Factory create(Provider<FireBaseUserProvider> userProvider,
      Provider<SchedulerProvider> sessionProvider) {
    return new FirebaseTokenLoader_Factory(userProvider, sessionProvider);
  }

  /**
   * Returns a loader whose scheduler is still unset.
   */
  public static FirebaseTokenLoader newInstance(FireBaseUserProvider userProvider) {
    return new FirebaseTokenLoader(userProvider);
  }
}
