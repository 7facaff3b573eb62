/*
 * Supplies FilterSettingMapper, which WorkBoardViewModel takes as a constructor argument, from a
 * Context provider. create() and the constructor store that provider, and get() reads one Context
 * and hands it to newInstance().
 */
package com.dalverex.dayworkapp.presentation.home.workboard.mapping;

import android.content.Context;

/**
 * Provider for FilterSettingMapper; a new mapper is built from the supplied Context on every
 * get().
 */
public final class FilterSettingMapper_Factory implements dagger.internal.Factory<FilterSettingMapper> {
  /**
   * Read afresh on each get(), so two mappers share a Context only when the binding returns the
   * same one.
   */
  private final javax.inject.Provider<Context> contextProvider;

  public FilterSettingMapper_Factory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static FilterSettingMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new FilterSettingMapper_Factory(contextProvider);
  }

  /**
   * Static entry used by get(); callers can also build a mapper directly from a Context.
   */
  public static FilterSettingMapper newInstance(Context context) {
    return new FilterSettingMapper(context);
  }

  @Override
  public FilterSettingMapper get() {
    return newInstance(contextProvider.get());
  }
}
