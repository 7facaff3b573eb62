/*
 * Builds WorkUnitStateMapper instances for Dagger from a WorkStatusResolver provider. create
 * stores the provider, and get resolves it and delegates to the static createModel. createModel
 * plays the same role as the newInstance methods of the neighbouring factories.
 */
package com.dalverex.dayworkapp.presentation.work_detail.register.work_unit;

import com.dalverex.dayworkapp.domain.work.WorkStatusResolver;

public final class WorkUnitStateMapper_Factory implements dagger.internal.Factory<WorkUnitStateMapper> {
  /**
   * The only dependency; it is not resolved until get.
   */
  private final javax.inject.Provider<WorkStatusResolver> modelProvider;

  public WorkUnitStateMapper_Factory(javax.inject.Provider<WorkStatusResolver> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static WorkUnitStateMapper_Factory create(javax.inject.Provider<WorkStatusResolver> modelProvider) {
    return new WorkUnitStateMapper_Factory(modelProvider);
  }

  /**
   * Static so a mapper can be built directly from an existing resolver.
   */
  public static WorkUnitStateMapper createModel(WorkStatusResolver workStatusResolver) {
    return new WorkUnitStateMapper( workStatusResolver);
  }

  @Override
  public WorkUnitStateMapper get() {
    // Every call builds a new WorkUnitStateMapper from whatever modelProvider returns at that
    // moment, so callers never share one instance through this factory.
    return createModel(modelProvider.get());
  }
}
