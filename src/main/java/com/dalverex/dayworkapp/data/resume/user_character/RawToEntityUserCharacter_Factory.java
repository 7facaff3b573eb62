/*
 * Supplies RawToEntityUserCharacter objects, which take no dependencies. create always returns one
 * shared factory kept in a lazily initialised holder class, while each get call constructs a new
 * RawToEntityUserCharacter.
 */
package com.dalverex.dayworkapp.data.resume.user_character;

import dagger.internal.Factory;

public final class RawToEntityUserCharacter_Factory implements Factory<RawToEntityUserCharacter> {
  @Override
  public RawToEntityUserCharacter get() {
    return newInstance();
  }

  public static RawToEntityUserCharacter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntityUserCharacter newInstance() {
    return new RawToEntityUserCharacter();
  }

  private static final class InstanceHolder {
    private static final RawToEntityUserCharacter_Factory INSTANCE = new RawToEntityUserCharacter_Factory();
  }
}
