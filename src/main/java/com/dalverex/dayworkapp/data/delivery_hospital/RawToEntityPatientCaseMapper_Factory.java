/*
 * Builds RawToEntityPatientCaseMapper from a TimeZoneConfig and an Android Context, both fetched
 * from their providers when get() runs. The repository factory takes a provider of this mapper as
 * one of its inputs.
 */
package com.dalverex.dayworkapp.data.delivery_hospital;

import android.content.Context;

import app.timezone.TimeZoneConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawToEntityPatientCaseMapper_Factory
    implements Factory<RawToEntityPatientCaseMapper> {
  /**
   * Yields the TimeZoneConfig passed first to the mapper constructor; the Context comes second.
   */
  private final Provider<TimeZoneConfig> zoneIdProvider;

  private final Provider<Context> contextProvider;

  public RawToEntityPatientCaseMapper_Factory(
      Provider<TimeZoneConfig> zoneIdProvider,
      Provider<Context> contextProvider) {
    this.zoneIdProvider = zoneIdProvider;
    this.contextProvider = contextProvider;
  }

  public static RawToEntityPatientCaseMapper_Factory create(
      Provider<TimeZoneConfig> zoneIdProvider,
      Provider<Context> contextProvider) {
    return new RawToEntityPatientCaseMapper_Factory(zoneIdProvider, contextProvider);
  }

  public static RawToEntityPatientCaseMapper newInstance(TimeZoneConfig zoneId, Context context) {
    return new RawToEntityPatientCaseMapper(zoneId, context);
  }

  /**
   * Both providers are resolved on every call, so each new mapper gets whatever config and Context
   * they return at that time.
   */
  @Override
  public RawToEntityPatientCaseMapper get() {
    return newInstance(zoneIdProvider.get(), contextProvider.get());
  }
}
