/*
 * Supplies WorkCategoryMapper instances through one shared factory object; the mapper takes no
 * constructor arguments, so get simply delegates to newInstance.
 */
package com.dalverex.dayworkapp.presentation.work_filter;

import dagger.internal.Factory;

/**
 * Stateless factory for WorkCategoryMapper, with no dependencies. Every get call creates a new
 * mapper, so mappers are never shared.
 */
public final class WorkCategoryMapper_Factory implements Factory<WorkCategoryMapper> {
  @Override
  public WorkCategoryMapper get() {
    return newInstance();
  }

  public static WorkCategoryMapper_Factory create() {
    // Every caller of create receives the same holder-owned factory; only the mappers it hands out
    // differ.
    return InstanceHolder.INSTANCE;
  }

  public static WorkCategoryMapper newInstance() {
    return new WorkCategoryMapper();
  }

  /**
   * Holder idiom: the single factory instance is created lazily and thread-safely on first access
   * through getInstance.
   */
  private static final class InstanceHolder {
    private static final WorkCategoryMapper_Factory INSTANCE = new WorkCategoryMapper_Factory();
  }
}
