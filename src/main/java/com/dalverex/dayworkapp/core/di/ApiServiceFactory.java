package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.data.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import l.c0;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceFactory implements Factory<ApiService> {
  private final Provider<c0> clientProvider;

  public ApiServiceFactory(Provider<c0> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(clientProvider.get());
  }

  public static ApiServiceFactory create(Provider<c0> clientProvider) {
    return new ApiServiceFactory(clientProvider);
  }

  public static ApiService provideApiService(c0 client) {
    // Throws a NullPointerException if NetworkModule returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideApiService(client));
  }
}
