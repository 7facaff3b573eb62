/*
 * Supplies EntityToRequestRemoteFilterSettingMapper objects for Dagger. The Context provider is
 * stored at creation and only resolved when get runs. get passes the resolved Context to
 * newInstance, which calls the mapper's one-argument constructor.
 */
package com.dalverex.dayworkapp.data.work;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntityToRequestRemoteFilterSettingMapper_Factory implements Factory<EntityToRequestRemoteFilterSettingMapper> {
  private final Provider<Context> contextProvider;

  public EntityToRequestRemoteFilterSettingMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EntityToRequestRemoteFilterSettingMapper get() {
    // Each call returns a new mapper, and the Context is fetched again every time.
    return newInstance(contextProvider.get());
  }

  public static EntityToRequestRemoteFilterSettingMapper_Factory create(
      Provider<Context> contextProvider) {
    return new EntityToRequestRemoteFilterSettingMapper_Factory(contextProvider);
  }

  public static EntityToRequestRemoteFilterSettingMapper newInstance(Context context) {
    return new EntityToRequestRemoteFilterSettingMapper(context);
  }
}
