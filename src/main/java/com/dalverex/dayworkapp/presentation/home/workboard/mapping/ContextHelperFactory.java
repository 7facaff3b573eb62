package com.dalverex.dayworkapp.presentation.home.workboard.mapping;

import android.content.Context;

/**
 * Provider for FilterSettingMapper; a new mapper is built from the supplied Context on every
 * get().
 */
public final class ContextHelperFactory implements dagger.internal.Factory<FilterSettingMapper> {
  private final javax.inject.Provider<Context> contextProvider;

  public ContextHelperFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextHelperFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ContextHelperFactory(contextProvider);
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
