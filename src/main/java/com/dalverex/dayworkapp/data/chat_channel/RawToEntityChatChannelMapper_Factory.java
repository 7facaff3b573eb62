/*
 * Supplies RawToEntityChatChannelMapper instances, which need no dependencies, so one shared
 * factory is enough while get() still builds a new mapper on each call.
 */
package com.dalverex.dayworkapp.data.chat_channel;

import dagger.internal.Factory;

public final class RawToEntityChatChannelMapper_Factory implements Factory<RawToEntityChatChannelMapper> {
  @Override
  public RawToEntityChatChannelMapper get() {
    return newInstance();
  }

  public static RawToEntityChatChannelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityChatChannelMapper newInstance() {
    return new RawToEntityChatChannelMapper();
  }

  /**
   * The holder class delays creating the shared factory until create() first reads INSTANCE; JVM
   * class initialization then creates it only once.
   */
  private static final class InstanceHolder {
    private static final RawToEntityChatChannelMapper_Factory INSTANCE = new RawToEntityChatChannelMapper_Factory();
  }
}
