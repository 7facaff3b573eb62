/*
 * Makes RawToEntityChatGroupChannelsMapper objects with no dependencies. create shares one factory
 * from InstanceHolder, and get delegates to newInstance, which returns a new mapper per call.
 */
package com.dalverex.dayworkapp.data.chat_group;

import dagger.internal.Factory;

public final class RawToEntityChatGroupChannelsMapper_Factory implements Factory<RawToEntityChatGroupChannelsMapper> {
  @Override
  public RawToEntityChatGroupChannelsMapper get() {
    return newInstance();
  }

  public static RawToEntityChatGroupChannelsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityChatGroupChannelsMapper newInstance() {
    return new RawToEntityChatGroupChannelsMapper();
  }

  /**
   * INSTANCE is built when this class is first touched, which the JVM performs once even under
   * concurrent access.
   */
  private static final class InstanceHolder {
    private static final RawToEntityChatGroupChannelsMapper_Factory INSTANCE = new RawToEntityChatGroupChannelsMapper_Factory();
  }
}
