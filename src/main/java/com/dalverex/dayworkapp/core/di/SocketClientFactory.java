/*
 * Supplies the e_2 binding by passing a c0 taken from the injected provider, together with the
 * held AppModule, to provideSocketClient on each get() call.
 */
package com.dalverex.dayworkapp.core.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.socket.client.e_2;
import l.c0;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocketClientFactory implements Factory<e_2> {
  private final AppModule module;

  private final Provider<c0> clientProvider;

  public SocketClientFactory(AppModule module, Provider<c0> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public e_2 get() {
    return provideSocket(module, clientProvider.get());
  }

  public static SocketClientFactory create(AppModule module, Provider<c0> clientProvider) {
    return new SocketClientFactory(module, clientProvider);
  }

  // Static form for callers that already hold a c0; checkNotNullFromProvides turns a null result
  // from provideSocketClient into a NullPointerException instead of injecting null.
  public static e_2 provideSocket(AppModule module, c0 client) {
    return Preconditions.checkNotNullFromProvides(module.provideSocketClient(client));
  }
}
