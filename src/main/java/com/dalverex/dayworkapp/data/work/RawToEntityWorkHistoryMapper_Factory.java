/*
 * Builds RawToEntityWorkHistoryMapper instances from providers of the work-unit,
 * full-time-history-unit and branch mappers. create wraps the three providers in a new factory,
 * get draws one value from each and passes them to newInstance, and newInstance calls the
 * constructor. The work-unit and branch mapper types are also constructor inputs of
 * RawToEntityWorkMapper, so both history and work mappers take part of their graph from the same
 * bindings.
 */
package com.dalverex.dayworkapp.data.work;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawToEntityWorkHistoryMapper_Factory implements Factory<RawToEntityWorkHistoryMapper> {
  private final Provider<RawToEntityWorkUnitMapper> rawToEntityWorkUnitMapperProvider;

  private final Provider<RawToEntityFullTimeHistoryUnitMapper> rawToEntityFullTimeHistoryUnitMapperProvider;

  private final Provider<RawToEntityBranchMapper> rawToEntityBranchMapperProvider;

  public RawToEntityWorkHistoryMapper_Factory(
      Provider<RawToEntityWorkUnitMapper> rawToEntityWorkUnitMapperProvider,
      Provider<RawToEntityFullTimeHistoryUnitMapper> rawToEntityFullTimeHistoryUnitMapperProvider,
      Provider<RawToEntityBranchMapper> rawToEntityBranchMapperProvider) {
    this.rawToEntityWorkUnitMapperProvider = rawToEntityWorkUnitMapperProvider;
    this.rawToEntityFullTimeHistoryUnitMapperProvider = rawToEntityFullTimeHistoryUnitMapperProvider;
    this.rawToEntityBranchMapperProvider = rawToEntityBranchMapperProvider;
  }

  @Override
  public RawToEntityWorkHistoryMapper get() {
    // Each call reads the providers in a fixed order, work unit, full-time history unit, then
    // branch, because Java evaluates arguments left to right; if one provider throws, no mapper is
    // built and later providers are not read.
    return newInstance(rawToEntityWorkUnitMapperProvider.get(), rawToEntityFullTimeHistoryUnitMapperProvider.get(), rawToEntityBranchMapperProvider.get());
  }

  public static RawToEntityWorkHistoryMapper_Factory create(
      Provider<RawToEntityWorkUnitMapper> rawToEntityWorkUnitMapperProvider,
      Provider<RawToEntityFullTimeHistoryUnitMapper> rawToEntityFullTimeHistoryUnitMapperProvider,
      Provider<RawToEntityBranchMapper> rawToEntityBranchMapperProvider) {
    // No argument is checked here; a null provider is stored as given and only fails with a
    // NullPointerException when get reads it.
    return new RawToEntityWorkHistoryMapper_Factory(rawToEntityWorkUnitMapperProvider, rawToEntityFullTimeHistoryUnitMapperProvider, rawToEntityBranchMapperProvider);
  }

  public static RawToEntityWorkHistoryMapper newInstance(
      RawToEntityWorkUnitMapper rawToEntityWorkUnitMapper,
      RawToEntityFullTimeHistoryUnitMapper rawToEntityFullTimeHistoryUnitMapper,
      RawToEntityBranchMapper rawToEntityBranchMapper) {
    // Argument order must match the RawToEntityWorkHistoryMapper constructor; the three types
    // differ, so a reordering is caught at compile time.
    return new RawToEntityWorkHistoryMapper(rawToEntityWorkUnitMapper, rawToEntityFullTimeHistoryUnitMapper, rawToEntityBranchMapper);
  }
}
