/*
 * Supplies BranchDetailMapper instances through one shared factory, because the mapper has no
 * dependencies. create() hands out the holder's instance, and get() builds a new mapper through
 * newInstance.
 */
package com.dalverex.dayworkapp.presentation.home;

import dagger.internal.Factory;

/**
 * The mapper needs no dependencies, so one stateless factory is shared by every caller.
 */
public final class BranchDetailMapper_Factory implements Factory<BranchDetailMapper> {
  @Override
  public BranchDetailMapper get() {
    // Each call still returns a new mapper; only the factory is shared.
    return newInstance();
  }

  public static BranchDetailMapper_Factory create() {
    // Every call returns the same holder instance, so repeated create() calls give the identical
    // factory.
    return InstanceHolder.INSTANCE;
  }

  public static BranchDetailMapper newInstance() {
    return new BranchDetailMapper();
  }

  // Holds the single shared factory instance, created on first use.
  private static final class InstanceHolder {
    private static final BranchDetailMapper_Factory INSTANCE = new BranchDetailMapper_Factory();
  }
}
