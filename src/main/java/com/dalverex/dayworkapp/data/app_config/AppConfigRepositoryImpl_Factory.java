/*
 * Builds AppConfigRepositoryImpl objects for Dagger. The factory keeps one Provider of
 * AppVersionStore, and on each get() it pulls a store from that provider and passes it to the
 * repository constructor through newInstance.
 */
package com.dalverex.dayworkapp.data.app_config;

import app.version.AppVersionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigRepositoryImpl_Factory implements Factory<AppConfigRepositoryImpl> {
  private final Provider<AppVersionStore> trulyAppVersionStoreProvider;

  public AppConfigRepositoryImpl_Factory(
      Provider<AppVersionStore> trulyAppVersionStoreProvider) {
    this.trulyAppVersionStoreProvider = trulyAppVersionStoreProvider;
  }

  @Override
  public AppConfigRepositoryImpl get() {
    // The provider is asked again on every call, so whether repositories share one store depends
    // on how that provider is bound.
    return newInstance(trulyAppVersionStoreProvider.get());
  }

  public static AppConfigRepositoryImpl_Factory create(
      Provider<AppVersionStore> trulyAppVersionStoreProvider) {
    return new AppConfigRepositoryImpl_Factory(trulyAppVersionStoreProvider);
  }

  public static AppConfigRepositoryImpl newInstance(AppVersionStore trulyAppVersionStore) {
    return new AppConfigRepositoryImpl(trulyAppVersionStore);
  }
}
