/*
 * Supplies ChatChannelMessageProviderImpl instances for dependency injection: get() pulls a
 * Context from the held provider at call time and passes it to the constructor, so each call
 * builds a new instance.
 */
package com.dalverex.dayworkapp.data.chat_channel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatChannelMessageProviderImpl_Factory implements Factory<ChatChannelMessageProviderImpl> {
  private final Provider<Context> contextProvider;

  public ChatChannelMessageProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatChannelMessageProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ChatChannelMessageProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new ChatChannelMessageProviderImpl_Factory(contextProvider);
  }

  public static ChatChannelMessageProviderImpl newInstance(Context context) {
    return new ChatChannelMessageProviderImpl(context);
  }
}
