/*
 * Supplies the OkHttpClient binding: get() takes a Context from the injected provider and passes
 * it to NetworkModule.INSTANCE.provideHttpClient, with no caching between calls.
 */
package com.dalverex.dayworkapp.core.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  public RetrofitClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideRetrofitClient(contextProvider.get());
  }

  public static RetrofitClientFactory create(Provider<Context> contextProvider) {
    return new RetrofitClientFactory(contextProvider);
  }

  // Static form callable with a Context directly; a null from provideHttpClient fails here with a
  // NullPointerException rather than being injected.
  public static OkHttpClient provideRetrofitClient(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClient(context));
  }
}
