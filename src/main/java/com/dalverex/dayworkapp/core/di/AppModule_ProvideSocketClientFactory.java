package com.dalverex.dayworkapp.core.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.socket.client.Socket;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSocketClientFactory implements Factory<Socket> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideSocketClientFactory(AppModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Socket get() {
    return provideSocketClient(module, clientProvider.get());
  }

  public static AppModule_ProvideSocketClientFactory create(AppModule module, Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideSocketClientFactory(module, clientProvider);
  }

  public static Socket provideSocketClient(AppModule module, OkHttpClient client) {
    // Throws if the module returns no socket.
    return Preconditions.checkNotNullFromProvides(module.provideSocketClient(client));
  }
}
