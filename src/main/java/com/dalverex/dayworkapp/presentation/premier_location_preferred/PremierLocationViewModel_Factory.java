/*
 * Creates PremierLocationViewModel instances from seven providers held by the factory. On get, the
 * first five are resolved and passed to newInstance as constructor arguments, in the order
 * NameAndAddress, GetFilterUseCase, SetFilterUseCase, GetLocationUseCase,
 * PlaceNameByLatLngUseCase. The last two are resolved afterwards and applied as the user and
 * config through UserContextMembersInjector. Nothing is resolved until get runs, and each get
 * resolves every provider again.
 */
package com.dalverex.dayworkapp.presentation.premier_location_preferred;

import app.filter.GetFilterUseCase;
import app.filter.SetFilterUseCase;
import app.location.GetLocationUseCase;
import app.error.mapper.DayWorkExceptionMapper;
import com.dalverex.dayworkapp.domain.search_place.NameAndAddress;
import com.dalverex.dayworkapp.domain.search_place.PlaceNameByLatLngUseCase;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Field names do not describe their types; wiring relies on types and argument position.
 */
public final class PremierLocationViewModel_Factory implements Factory<PremierLocationViewModel> {
  /**
   * The first five fields feed the constructor, and their order here matches the constructor
   * parameter order that get uses.
   */
  private final Provider<NameAndAddress> searchPlaceRepositoryProvider;

  private final Provider<GetFilterUseCase> locationProvider;

  private final Provider<SetFilterUseCase> preferenceProvider;

  private final Provider<GetLocationUseCase> mapProvider;

  private final Provider<PlaceNameByLatLngUseCase> searchPlaceProvider;

  /**
   * Resolved in get and passed to injectUser. It supplies a CheckUserLoggedIn and plays no part in
   * construction.
   */
  private final Provider<CheckUserLoggedIn> userProvider;

  /**
   * Resolved last and passed to injectConfig. It holds a DayWorkExceptionMapper.
   */
  private final Provider<DayWorkExceptionMapper> analyticsProvider;

  /**
   * Stores the providers without calling get on any of them, so resolution waits until the
   * factory's own get.
   */
  public PremierLocationViewModel_Factory(
      Provider<NameAndAddress> searchPlaceRepositoryProvider,
      Provider<GetFilterUseCase> locationProvider, Provider<SetFilterUseCase> preferenceProvider,
      Provider<GetLocationUseCase> mapProvider, Provider<PlaceNameByLatLngUseCase> searchPlaceProvider,
      Provider<CheckUserLoggedIn> userProvider, Provider<DayWorkExceptionMapper> analyticsProvider) {
    this.searchPlaceRepositoryProvider = searchPlaceRepositoryProvider;
    this.locationProvider = locationProvider;
    this.preferenceProvider = preferenceProvider;
    this.mapProvider = mapProvider;
    this.searchPlaceProvider = searchPlaceProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PremierLocationViewModel get() {
    // Five arguments go to the constructor in declaration order; the user and config arrive
    // afterwards.
    PremierLocationViewModel instance = newInstance(searchPlaceRepositoryProvider.get(), locationProvider.get(), preferenceProvider.get(), mapProvider.get(), searchPlaceProvider.get());
    // Injection runs after construction, so the view model must not touch user or config in its
    // constructor.
    UserContextMembersInjector.injectUser(instance, userProvider.get());
    UserContextMembersInjector.injectConfig(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on every call; no instance is cached here.
   */
  public static PremierLocationViewModel_Factory create(
      Provider<NameAndAddress> searchPlaceRepositoryProvider,
      Provider<GetFilterUseCase> locationProvider,
      Provider<SetFilterUseCase> preferenceProvider, Provider<GetLocationUseCase> mapProvider,
      Provider<PlaceNameByLatLngUseCase> searchPlaceProvider,
      Provider<CheckUserLoggedIn> userProvider,
      Provider<DayWorkExceptionMapper> analyticsProvider) {
    // The providers pass through in constructor order, and none is resolved here either.
    return new PremierLocationViewModel_Factory(searchPlaceRepositoryProvider, locationProvider, preferenceProvider, mapProvider, searchPlaceProvider, userProvider, analyticsProvider);
  }

  /**
   * Skips the user and config injection that get applies after construction.
   */
  public static PremierLocationViewModel newInstance(NameAndAddress searchPlaceRepository,
      GetFilterUseCase locationRepository, SetFilterUseCase preferenceRepository,
      GetLocationUseCase mapRepository, PlaceNameByLatLngUseCase searchPlaceRepo) {
    // This method's parameter names differ from the field names, but they line up by position with
    // the fields used in get.
    return new PremierLocationViewModel(searchPlaceRepository, locationRepository, preferenceRepository, mapRepository, searchPlaceRepo);
  }
}
