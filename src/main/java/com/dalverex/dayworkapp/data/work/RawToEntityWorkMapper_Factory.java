/*
 * Builds RawToEntityWorkMapper instances from five mapper providers: work unit, full-time unit,
 * company, branch and work category. create stores the providers, get reads each once per call and
 * passes the values to newInstance, and newInstance invokes the constructor. The work-unit mapper
 * it receives is itself built from the user-work, region, work-group and branch mappers, and the
 * user-work mapper in turn needs the OT and leave mappers, a DateTimeMapper and a Context, so one
 * get call on this factory can draw on that whole chain through the bound providers.
 */
package com.dalverex.dayworkapp.data.work;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawToEntityWorkMapper_Factory implements Factory<RawToEntityWorkMapper> {
  private final Provider<RawToEntityWorkUnitMapper> rawToEntityWorkUnitMapperProvider;

  private final Provider<RawToEntityFullTimeUnitMapper> rawToEntityFullTimeUnitMapperProvider;

  private final Provider<RawToEntityCompanyMapper> rawToEntityCompanyMapperProvider;

  private final Provider<RawToEntityBranchMapper> rawToEntityBranchMapperProvider;

  private final Provider<RawToEntityWorkCategoryMapper> rawToEntityWorkCategoryMapperProvider;

  public RawToEntityWorkMapper_Factory(
      Provider<RawToEntityWorkUnitMapper> rawToEntityWorkUnitMapperProvider,
      Provider<RawToEntityFullTimeUnitMapper> rawToEntityFullTimeUnitMapperProvider,
      Provider<RawToEntityCompanyMapper> rawToEntityCompanyMapperProvider,
      Provider<RawToEntityBranchMapper> rawToEntityBranchMapperProvider,
      Provider<RawToEntityWorkCategoryMapper> rawToEntityWorkCategoryMapperProvider) {
    this.rawToEntityWorkUnitMapperProvider = rawToEntityWorkUnitMapperProvider;
    this.rawToEntityFullTimeUnitMapperProvider = rawToEntityFullTimeUnitMapperProvider;
    this.rawToEntityCompanyMapperProvider = rawToEntityCompanyMapperProvider;
    this.rawToEntityBranchMapperProvider = rawToEntityBranchMapperProvider;
    this.rawToEntityWorkCategoryMapperProvider = rawToEntityWorkCategoryMapperProvider;
  }

  @Override
  public RawToEntityWorkMapper get() {
    // Providers are read left to right on every call; no value is cached in the factory, so
    // sharing between mappers depends only on each provider's binding, and an exception from any
    // provider aborts construction before later providers run.
    return newInstance(rawToEntityWorkUnitMapperProvider.get(), rawToEntityFullTimeUnitMapperProvider.get(), rawToEntityCompanyMapperProvider.get(), rawToEntityBranchMapperProvider.get(), rawToEntityWorkCategoryMapperProvider.get());
  }

  public static RawToEntityWorkMapper_Factory create(
      Provider<RawToEntityWorkUnitMapper> rawToEntityWorkUnitMapperProvider,
      Provider<RawToEntityFullTimeUnitMapper> rawToEntityFullTimeUnitMapperProvider,
      Provider<RawToEntityCompanyMapper> rawToEntityCompanyMapperProvider,
      Provider<RawToEntityBranchMapper> rawToEntityBranchMapperProvider,
      Provider<RawToEntityWorkCategoryMapper> rawToEntityWorkCategoryMapperProvider) {
    // Providers are stored without null checks; a null one surfaces as a NullPointerException only
    // when get is called.
    return new RawToEntityWorkMapper_Factory(rawToEntityWorkUnitMapperProvider, rawToEntityFullTimeUnitMapperProvider, rawToEntityCompanyMapperProvider, rawToEntityBranchMapperProvider, rawToEntityWorkCategoryMapperProvider);
  }

  public static RawToEntityWorkMapper newInstance(
      RawToEntityWorkUnitMapper rawToEntityWorkUnitMapper,
      RawToEntityFullTimeUnitMapper rawToEntityFullTimeUnitMapper,
      RawToEntityCompanyMapper rawToEntityCompanyMapper,
      RawToEntityBranchMapper rawToEntityBranchMapper,
      RawToEntityWorkCategoryMapper rawToEntityWorkCategoryMapper) {
    // The five arguments must stay in the constructor's order; since every type differs, a
    // mismatch breaks compilation instead of wiring the wrong mapper.
    return new RawToEntityWorkMapper(rawToEntityWorkUnitMapper, rawToEntityFullTimeUnitMapper, rawToEntityCompanyMapper, rawToEntityBranchMapper, rawToEntityWorkCategoryMapper);
  }
}
