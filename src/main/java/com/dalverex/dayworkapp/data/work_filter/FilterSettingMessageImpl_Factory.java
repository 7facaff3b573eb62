/*
 * Builds FilterSettingMessageImpl objects from an Android Context, their only dependency.
 */
package com.dalverex.dayworkapp.data.work_filter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterSettingMessageImpl_Factory implements Factory<FilterSettingMessageImpl> {
  private final Provider<Context> contextProvider;

  public FilterSettingMessageImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FilterSettingMessageImpl get() {
    // The Context is fetched from its provider on every get(), so each new
    // FilterSettingMessageImpl uses whatever Context the component binds at that moment, not one
    // captured when the factory was made.
    return newInstance(contextProvider.get());
  }

  public static FilterSettingMessageImpl_Factory create(Provider<Context> contextProvider) {
    return new FilterSettingMessageImpl_Factory(contextProvider);
  }

  public static FilterSettingMessageImpl newInstance(Context context) {
    return new FilterSettingMessageImpl(context);
  }
}
