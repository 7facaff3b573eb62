/*
 * Makes RawToEntityChatGroupMessageMapper objects without dependencies. create returns a shared
 * factory from InstanceHolder, and get builds a fresh mapper through newInstance on every call.
 */
package com.dalverex.dayworkapp.data.chat_group;

import dagger.internal.Factory;

public final class RawToEntityChatGroupMessageMapper_Factory implements Factory<RawToEntityChatGroupMessageMapper> {
  @Override
  public RawToEntityChatGroupMessageMapper get() {
    return newInstance();
  }

  public static RawToEntityChatGroupMessageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityChatGroupMessageMapper newInstance() {
    return new RawToEntityChatGroupMessageMapper();
  }

  /**
   * Holding INSTANCE in a nested class defers its creation to first use, and the JVM runs that
   * initialisation once.
   */
  private static final class InstanceHolder {
    private static final RawToEntityChatGroupMessageMapper_Factory INSTANCE = new RawToEntityChatGroupMessageMapper_Factory();
  }
}
