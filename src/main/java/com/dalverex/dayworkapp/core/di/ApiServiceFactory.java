/*
 * Supplies ApiService instances to Dagger: get() pulls an OkHttpClient from the injected provider
 * and passes it to NetworkModule.INSTANCE.provideApiService. Nothing is cached here, so each get()
 * call invokes that module method again.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.data.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceFactory implements Factory<ApiService> {
  private final Provider<OkHttpClient> clientProvider;

  public ApiServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(clientProvider.get());
  }

  public static ApiServiceFactory create(Provider<OkHttpClient> clientProvider) {
    return new ApiServiceFactory(clientProvider);
  }

  // Static form callable with a client already in hand; checkNotNullFromProvides throws a
  // NullPointerException if provideApiService returns null, so null never enters the graph.
  public static ApiService provideApiService(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(client));
  }
}
