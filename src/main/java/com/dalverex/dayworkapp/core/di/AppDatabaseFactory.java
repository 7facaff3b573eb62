/*
 * Supplies AppDatabase to Dagger by handing the held AppModule and the Context taken from the
 * provider to AppModule.provideDatabase. No instance is kept here, so every get() call resolves
 * the Context and calls the module method again.
 */
package com.dalverex.dayworkapp.core.di;

import android.content.Context;

import com.dalverex.dayworkapp.core.data.local.AppDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDatabase(module, contextProvider.get());
  }

  public static AppDatabaseFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppDatabaseFactory(module, contextProvider);
  }

  // Static form for callers that already hold the module and a Context; a null from
  // provideDatabase fails here with a NullPointerException instead of being injected.
  public static AppDatabase provideDatabase(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideDatabase(context));
  }
}
