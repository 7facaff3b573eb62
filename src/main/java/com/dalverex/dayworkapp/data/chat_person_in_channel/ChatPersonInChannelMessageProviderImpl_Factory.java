/*
 * Builds ChatPersonInChannelMessageProviderImpl for Dagger, which needs only a Context. Each get()
 * fetches a Context from the held provider and constructs a fresh instance through newInstance.
 * create() wraps a given provider in a new factory, so nothing is cached at this level.
 */
package com.dalverex.dayworkapp.data.chat_person_in_channel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPersonInChannelMessageProviderImpl_Factory implements Factory<ChatPersonInChannelMessageProviderImpl> {
  private final Provider<Context> contextProvider;

  public ChatPersonInChannelMessageProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatPersonInChannelMessageProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ChatPersonInChannelMessageProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new ChatPersonInChannelMessageProviderImpl_Factory(contextProvider);
  }

  public static ChatPersonInChannelMessageProviderImpl newInstance(Context context) {
    return new ChatPersonInChannelMessageProviderImpl(context);
  }
}
