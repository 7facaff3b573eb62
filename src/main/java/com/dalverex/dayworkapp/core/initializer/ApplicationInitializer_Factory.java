/*
 * Dagger factory glue for ApplicationInitializer: create stores the Application provider, get()
 * resolves it and hands it to newInstance, and newInstance is the one place the constructor is
 * called.
 */
package com.dalverex.dayworkapp.core.initializer;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces an ApplicationInitializer from the injected Application; every get() builds a new
 * instance from the provider.
 */
public final class ApplicationInitializer_Factory implements Factory<ApplicationInitializer> {
  private final Provider<Application> applicationProvider;

  public ApplicationInitializer_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApplicationInitializer get() {
    return newInstance(applicationProvider.get());
  }

  /**
   * Only stores the provider; the Application is not read until get().
   */
  public static ApplicationInitializer_Factory create(Provider<Application> applicationProvider) {
    return new ApplicationInitializer_Factory(applicationProvider);
  }

  public static ApplicationInitializer newInstance(Application context) {
    return new ApplicationInitializer(context);
  }
}
