/*
 * Builds RawToEntityUserWorkMapper instances for Dagger from four dependency providers. create
 * stores the providers in a new factory; each get call then asks every provider for one value and
 * hands the four values, in constructor order, to newInstance, which calls the constructor
 * directly. newInstance is static, so callers that already hold the OT mapper, leave mapper,
 * DateTimeMapper and Context can build a mapper without any providers.
 */
package com.dalverex.dayworkapp.data.work;

import android.content.Context;

import app.datetime.format.DateTimeMapper;

import com.dalverex.dayworkapp.data.work.leave.RawToEntityWorkLeaveMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawToEntityUserWorkMapper_Factory implements Factory<RawToEntityUserWorkMapper> {
  private final Provider<RawToEntityOTMapper> rawToEntityOTMapperProvider;

  private final Provider<RawToEntityWorkLeaveMapper> rawToEntityWorkLeaveMapperProvider;

  private final Provider<DateTimeMapper> dateTimeMapperProvider;

  private final Provider<Context> contextProvider;

  public RawToEntityUserWorkMapper_Factory(
      Provider<RawToEntityOTMapper> rawToEntityOTMapperProvider,
      Provider<RawToEntityWorkLeaveMapper> rawToEntityWorkLeaveMapperProvider,
      Provider<DateTimeMapper> dateTimeMapperProvider,
      Provider<Context> contextProvider) {
    this.rawToEntityOTMapperProvider = rawToEntityOTMapperProvider;
    this.rawToEntityWorkLeaveMapperProvider = rawToEntityWorkLeaveMapperProvider;
    this.dateTimeMapperProvider = dateTimeMapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RawToEntityUserWorkMapper get() {
    // The providers are read on every get call, not once here in the factory, so whether two
    // mappers share a dependency or Context depends only on how each provider is bound; arguments
    // are evaluated left to right, so a throwing provider stops the later ones from being read.
    return newInstance(rawToEntityOTMapperProvider.get(), rawToEntityWorkLeaveMapperProvider.get(), dateTimeMapperProvider.get(), contextProvider.get());
  }

  public static RawToEntityUserWorkMapper_Factory create(
      Provider<RawToEntityOTMapper> rawToEntityOTMapperProvider,
      Provider<RawToEntityWorkLeaveMapper> rawToEntityWorkLeaveMapperProvider,
      Provider<DateTimeMapper> dateTimeMapperProvider,
      Provider<Context> contextProvider) {
    return new RawToEntityUserWorkMapper_Factory(rawToEntityOTMapperProvider, rawToEntityWorkLeaveMapperProvider, dateTimeMapperProvider, contextProvider);
  }

  public static RawToEntityUserWorkMapper newInstance(RawToEntityOTMapper rawToEntityOTMapper,
      RawToEntityWorkLeaveMapper rawToEntityWorkLeaveMapper, DateTimeMapper dateTimeMapper,
      Context context) {
    // Argument order must match the RawToEntityUserWorkMapper constructor; all four parameter
    // types differ, so a swap fails to compile rather than silently misbinding.
    return new RawToEntityUserWorkMapper(rawToEntityOTMapper, rawToEntityWorkLeaveMapper, dateTimeMapper, context);
  }
}
