/*
 * Turns the injected Application into the Context binding by calling AppModule.provideAppContext.
 * Each get() first resolves the Application provider, then calls the module method, without
 * caching the result between calls.
 */
package com.dalverex.dayworkapp.core.di;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationContextFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static ApplicationContextFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationContextFactory(module, applicationProvider);
  }

  // Static form used when the Application is already at hand; checkNotNullFromProvides throws a
  // NullPointerException if provideAppContext returns null, so no null Context reaches the classes
  // that depend on it.
  public static Context provideContext(AppModule module, Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideAppContext(application));
  }
}
