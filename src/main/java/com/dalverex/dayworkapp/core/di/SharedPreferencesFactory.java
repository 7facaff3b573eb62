/*
 * Supplies SharedPreferences to Dagger by passing the held AppModule and a Context resolved from
 * the provider to AppModule.providePreferences. Nothing is stored here, so each get() call
 * resolves the Context and invokes the module method again.
 */
package com.dalverex.dayworkapp.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  // Static form for callers already holding the module and a Context; checkNotNullFromProvides
  // throws a NullPointerException if providePreferences returns null.
  public static SharedPreferences provideSharedPreferences(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.providePreferences(context));
  }
}
