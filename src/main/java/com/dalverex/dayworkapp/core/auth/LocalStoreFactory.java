package com.dalverex.dayworkapp.core.auth;

import dagger.internal.Factory;

/**
 * Stateless factory for ImageSizeCalculator, shared via holder; each get() returns a new
 * calculator.
 */
public final class LocalStoreFactory implements Factory<ImageSizeCalculator> {
  @Override
  public ImageSizeCalculator get() {
    return newInstance();
  }

  public static LocalStoreFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageSizeCalculator newInstance() {
    return new ImageSizeCalculator();
  }

  private static final class InstanceHolder {
    private static final LocalStoreFactory INSTANCE = new LocalStoreFactory();
  }
}
