/*
 * Supplies ImageSizeCalculator instances for Dagger. The calculator has no dependencies, so get()
 * just delegates to newInstance.
 */
package com.dalverex.dayworkapp.core.auth;

import dagger.internal.Factory;

/**
 * Stateless factory for ImageSizeCalculator, shared via holder; each get() returns a new
 * calculator.
 */
public final class ImageSizeCalculator_Factory implements Factory<ImageSizeCalculator> {
  @Override
  public ImageSizeCalculator get() {
    return newInstance();
  }

  /**
   * Returns the one factory held by InstanceHolder, which the JVM initializes on first access to
   * that class.
   */
  public static ImageSizeCalculator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageSizeCalculator newInstance() {
    return new ImageSizeCalculator();
  }

  private static final class InstanceHolder {
    private static final ImageSizeCalculator_Factory INSTANCE = new ImageSizeCalculator_Factory();
  }
}
