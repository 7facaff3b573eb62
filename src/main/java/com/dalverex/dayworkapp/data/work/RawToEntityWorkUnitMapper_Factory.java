/*
 * Builds RawToEntityWorkUnitMapper instances from providers of the user-work, region, work-group
 * and branch mappers. create wraps the providers in a new factory, get reads one value from each
 * and forwards them to newInstance, and newInstance calls the constructor. This mapper is the link
 * between the work and work-history mappers, which both take it as input, and the user-work
 * mapper, which it takes as input; the branch mapper type appears at both levels, so the same
 * binding feeds this mapper and its callers.
 */
package com.dalverex.dayworkapp.data.work;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawToEntityWorkUnitMapper_Factory implements Factory<RawToEntityWorkUnitMapper> {
  private final Provider<RawToEntityUserWorkMapper> rawToEntityUserWorkMapperProvider;

  private final Provider<RawToEntityRegionMapper> rawToEntityRegionMapperProvider;

  private final Provider<RawToEntityWorkGroupMapper> rawToEntityWorkGroupMapperProvider;

  private final Provider<RawToEntityBranchMapper> rawToEntityBranchMapperProvider;

  public RawToEntityWorkUnitMapper_Factory(
      Provider<RawToEntityUserWorkMapper> rawToEntityUserWorkMapperProvider,
      Provider<RawToEntityRegionMapper> rawToEntityRegionMapperProvider,
      Provider<RawToEntityWorkGroupMapper> rawToEntityWorkGroupMapperProvider,
      Provider<RawToEntityBranchMapper> rawToEntityBranchMapperProvider) {
    this.rawToEntityUserWorkMapperProvider = rawToEntityUserWorkMapperProvider;
    this.rawToEntityRegionMapperProvider = rawToEntityRegionMapperProvider;
    this.rawToEntityWorkGroupMapperProvider = rawToEntityWorkGroupMapperProvider;
    this.rawToEntityBranchMapperProvider = rawToEntityBranchMapperProvider;
  }

  @Override
  public RawToEntityWorkUnitMapper get() {
    // Values are requested on every call in the order user work, region, work group, branch; a
    // provider that throws leaves no partly built mapper and skips the providers after it.
    return newInstance(rawToEntityUserWorkMapperProvider.get(), rawToEntityRegionMapperProvider.get(), rawToEntityWorkGroupMapperProvider.get(), rawToEntityBranchMapperProvider.get());
  }

  public static RawToEntityWorkUnitMapper_Factory create(
      Provider<RawToEntityUserWorkMapper> rawToEntityUserWorkMapperProvider,
      Provider<RawToEntityRegionMapper> rawToEntityRegionMapperProvider,
      Provider<RawToEntityWorkGroupMapper> rawToEntityWorkGroupMapperProvider,
      Provider<RawToEntityBranchMapper> rawToEntityBranchMapperProvider) {
    // Stores the four providers as given, with no null checks; a null provider fails only when get
    // calls it.
    return new RawToEntityWorkUnitMapper_Factory(rawToEntityUserWorkMapperProvider, rawToEntityRegionMapperProvider, rawToEntityWorkGroupMapperProvider, rawToEntityBranchMapperProvider);
  }

  public static RawToEntityWorkUnitMapper newInstance(
      RawToEntityUserWorkMapper rawToEntityUserWorkMapper,
      RawToEntityRegionMapper rawToEntityRegionMapper,
      RawToEntityWorkGroupMapper rawToEntityWorkGroupMapper,
      RawToEntityBranchMapper rawToEntityBranchMapper) {
    // Parameter order must match the RawToEntityWorkUnitMapper constructor; the four types are
    // distinct, so a swap is a compile error.
    return new RawToEntityWorkUnitMapper(rawToEntityUserWorkMapper, rawToEntityRegionMapper, rawToEntityWorkGroupMapper, rawToEntityBranchMapper);
  }
}
