/*
 * Produces ClaimSender objects from the no-argument constructor, a new one on each get or
 * newInstance call.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.claim;

import dagger.internal.Factory;

public final class ClaimSender_Factory implements Factory<ClaimSender> {
  @Override
  public ClaimSender get() {
    return newInstance();
  }

  /**
   * A single stateless factory is shared; every get() still returns a fresh sender.
   */
  public static ClaimSender_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClaimSender newInstance() {
    return new ClaimSender();
  }

  /**
   * Loaded lazily on the first create() call, which is when the single factory is built.
   */
  private static final class InstanceHolder {
    private static final ClaimSender_Factory INSTANCE = new ClaimSender_Factory();
  }
}
