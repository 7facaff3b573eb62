/*
 * Hands Dagger one shared factory with no fields for SingleChatChannelMapper. create() always
 * returns the holder's instance, and get() forwards to newInstance(), which calls the no-argument
 * constructor.
 */
package com.dalverex.dayworkapp.presentation.chat;

import dagger.internal.Factory;

/**
 * Singleton factory held in a lazy holder. Each get() still creates a new SingleChatChannelMapper.
 */
public final class SingleChatChannelMapper_Factory implements Factory<SingleChatChannelMapper> {
  /**
   * Every call returns the same factory object, never a new one.
   */
  public static SingleChatChannelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SingleChatChannelMapper newInstance() {
    return new SingleChatChannelMapper();
  }

  @Override
  public SingleChatChannelMapper get() {
    return newInstance();
  }

  /**
   * Loaded only on the first getInstance() call, which gives lazy, thread-safe creation.
   */
  private static final class InstanceHolder {
    private static final SingleChatChannelMapper_Factory INSTANCE = new SingleChatChannelMapper_Factory();
  }
}
