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
public final class NetworkModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideApiServiceFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(clientProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideApiServiceFactory(clientProvider);
  }

  public static ApiService provideApiService(OkHttpClient client) {
    // Throws a NullPointerException if NetworkModule returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(client));
  }
}
