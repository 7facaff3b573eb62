/*
 * Makes RawToEntityChatGroupFeedMessagesMapper objects, which take no dependencies. create returns
 * the one factory kept in InstanceHolder, while get, through newInstance, constructs a separate
 * mapper on each call.
 */
package com.dalverex.dayworkapp.data.chat_group;

import dagger.internal.Factory;

public final class RawToEntityChatGroupFeedMessagesMapper_Factory implements Factory<RawToEntityChatGroupFeedMessagesMapper> {
  @Override
  public RawToEntityChatGroupFeedMessagesMapper get() {
    return newInstance();
  }

  public static RawToEntityChatGroupFeedMessagesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityChatGroupFeedMessagesMapper newInstance() {
    return new RawToEntityChatGroupFeedMessagesMapper();
  }

  /**
   * The factory is created only when create first reads INSTANCE, and JVM class initialisation
   * guarantees that happens once.
   */
  private static final class InstanceHolder {
    private static final RawToEntityChatGroupFeedMessagesMapper_Factory INSTANCE = new RawToEntityChatGroupFeedMessagesMapper_Factory();
  }
}
