package com.dalverex.dayworkapp.core.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import l.c0;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitClientFactory implements Factory<c0> {
  private final Provider<Context> contextProvider;

  public RetrofitClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public c0 get() {
    return provideRetrofitClient(contextProvider.get());
  }

  public static RetrofitClientFactory create(Provider<Context> contextProvider) {
    return new RetrofitClientFactory(contextProvider);
  }

  public static c0 provideRetrofitClient(Context context) {
    // Throws a NullPointerException if provideHttpClient returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideHttpClient(context));
  }
}
