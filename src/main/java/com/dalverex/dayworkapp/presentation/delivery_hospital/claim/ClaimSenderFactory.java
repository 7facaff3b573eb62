package com.dalverex.dayworkapp.presentation.delivery_hospital.claim;

import dagger.internal.Factory;

public final class ClaimSenderFactory implements Factory<ClaimSender> {
  @Override
  public ClaimSender get() {
    return newInstance();
  }

  /**
   * A single stateless factory is shared; every get() still returns a fresh sender.
   */
  public static ClaimSenderFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ClaimSender newInstance() {
    return new ClaimSender();
  }

  private static final class InstanceHolder {
    private static final ClaimSenderFactory INSTANCE = new ClaimSenderFactory();
  }
}
