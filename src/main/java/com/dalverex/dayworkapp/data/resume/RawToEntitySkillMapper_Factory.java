/*
 * Supplies RawToEntitySkillMapper objects to Dagger, building a new one on each get() through the
 * no-argument constructor.
 */
package com.dalverex.dayworkapp.data.resume;

import dagger.internal.Factory;

public final class RawToEntitySkillMapper_Factory implements Factory<RawToEntitySkillMapper> {
  @Override
  public RawToEntitySkillMapper get() {
    return newInstance();
  }

  public static RawToEntitySkillMapper_Factory create() {
    // The factory holds no state, so one lazily created instance from InstanceHolder serves every
    // caller.
    return InstanceHolder.INSTANCE;
  }

  public static RawToEntitySkillMapper newInstance() {
    return new RawToEntitySkillMapper();
  }

  private static final class InstanceHolder {
    private static final RawToEntitySkillMapper_Factory INSTANCE = new RawToEntitySkillMapper_Factory();
  }
}
