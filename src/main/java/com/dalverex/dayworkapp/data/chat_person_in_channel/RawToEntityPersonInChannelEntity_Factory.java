/*
 * Supplies RawToEntityPersonInChannelEntity objects to Dagger; they take no dependencies. get()
 * builds a new one on each call. create() returns a single factory held in a nested class, which
 * the JVM initializes the first time INSTANCE is read.
 */
package com.dalverex.dayworkapp.data.chat_person_in_channel;

import dagger.internal.Factory;

public final class RawToEntityPersonInChannelEntity_Factory implements Factory<RawToEntityPersonInChannelEntity> {
  @Override
  public RawToEntityPersonInChannelEntity get() {
    return newInstance();
  }

  public static RawToEntityPersonInChannelEntity_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityPersonInChannelEntity newInstance() {
    return new RawToEntityPersonInChannelEntity();
  }

  private static final class InstanceHolder {
    private static final RawToEntityPersonInChannelEntity_Factory INSTANCE = new RawToEntityPersonInChannelEntity_Factory();
  }
}
