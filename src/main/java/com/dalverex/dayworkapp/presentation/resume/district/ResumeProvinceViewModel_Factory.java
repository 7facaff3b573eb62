/*
 * Creates ResumeProvinceViewModel objects. The constructor and create keep eight providers. get
 * resolves six of them in constructor order and passes them through newInstance. It then calls
 * injectUser with the login check and injectConfig with the exception mapper. The factory never
 * writes its fields after construction, so each get call is independent of earlier ones.
 */
package com.dalverex.dayworkapp.presentation.resume.district;

import resume.province.FetchProvinceUseCase;
import resume.province.RetrieveProvinceUseCase;
import resume.province.UpdateProvinceUseCase;
import app.error.mapper.DayWorkExceptionMapper;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a province view model. Six dependencies go to the constructor, then the login check and
 * exception mapper are injected.
 */
public final class ResumeProvinceViewModel_Factory implements Factory<ResumeProvinceViewModel> {
  /**
   * First constructor argument; resolved again on every get call.
   */
  private final Provider<RetrieveProvinceUseCase> retrieveProvinceUseCase;

  /**
   * Second constructor argument. The province mapper type takes a DistrictEntityMapper in its own
   * constructor.
   */
  private final Provider<ProvinceEntityMapper> provinceEntityMapper;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Fourth constructor argument, between the scheduler and the fetch use case.
   */
  private final Provider<DistrictViewToEntityMapper> districtViewToEntityMapper;

  /**
   * This and the next field fill the fifth and sixth constructor slots; neither is used outside
   * get.
   */
  private final Provider<FetchProvinceUseCase> fetchProvinceUseCase;

  private final Provider<UpdateProvinceUseCase> updateProvinceUseCase;

  /**
   * Reaches the view model only through injectUser, after construction.
   */
  private final Provider<CheckUserLoggedIn> checkUserLoggedIn;

  /**
   * Reaches the view model only through injectConfig, the final step of get.
   */
  private final Provider<DayWorkExceptionMapper> exceptionMapper;

  /**
   * The argument order must match newListProvider and the order of the get() calls below.
   */
  public ResumeProvinceViewModel_Factory(Provider<RetrieveProvinceUseCase> retrieveProvinceUseCase,
      Provider<ProvinceEntityMapper> provinceEntityMapper, Provider<SchedulerProvider> schedulerProvider,
      Provider<DistrictViewToEntityMapper> districtViewToEntityMapper,
      Provider<FetchProvinceUseCase> fetchProvinceUseCase,
      Provider<UpdateProvinceUseCase> updateProvinceUseCase, Provider<CheckUserLoggedIn> checkUserLoggedIn,
      Provider<DayWorkExceptionMapper> exceptionMapper) {
    // Only the providers are stored here; nothing is resolved until get.
    this.retrieveProvinceUseCase = retrieveProvinceUseCase;
    this.provinceEntityMapper = provinceEntityMapper;
    this.schedulerProvider = schedulerProvider;
    this.districtViewToEntityMapper = districtViewToEntityMapper;
    this.fetchProvinceUseCase = fetchProvinceUseCase;
    this.updateProvinceUseCase = updateProvinceUseCase;
    this.checkUserLoggedIn = checkUserLoggedIn;
    this.exceptionMapper = exceptionMapper;
  }

  /**
   * Each provider has a different type, so passing them out of order fails to compile instead of
   * misrouting a dependency.
   */
  public static ResumeProvinceViewModel_Factory create(Provider<RetrieveProvinceUseCase> retrieveProvinceUseCase,
      Provider<ProvinceEntityMapper> provinceEntityMapper, Provider<SchedulerProvider> schedulerProvider,
      Provider<DistrictViewToEntityMapper> districtViewToEntityMapper,
      Provider<FetchProvinceUseCase> fetchProvinceUseCase,
      Provider<UpdateProvinceUseCase> updateProvinceUseCase, Provider<CheckUserLoggedIn> checkUserLoggedIn,
      Provider<DayWorkExceptionMapper> exceptionMapper) {
    return new ResumeProvinceViewModel_Factory(retrieveProvinceUseCase, provinceEntityMapper, schedulerProvider, districtViewToEntityMapper, fetchProvinceUseCase, updateProvinceUseCase, checkUserLoggedIn, exceptionMapper);
  }

  /**
   * A view model built here lacks the user context members until they are injected separately.
   */
  public static ResumeProvinceViewModel newInstance(RetrieveProvinceUseCase retrieveProvinceUseCase,
      ProvinceEntityMapper provinceEntityMapper, SchedulerProvider schedulerProvider,
      DistrictViewToEntityMapper districtViewToEntityMapper,
      FetchProvinceUseCase fetchProvinceUseCase, UpdateProvinceUseCase updateProvinceUseCase) {
    // Arguments pass through unchanged, in this order: retrieve use case, province mapper,
    // scheduler, district mapper, fetch use case, update use case.
    return new ResumeProvinceViewModel(retrieveProvinceUseCase, provinceEntityMapper, schedulerProvider, districtViewToEntityMapper, fetchProvinceUseCase, updateProvinceUseCase);
  }

  /**
   * Every call creates a new view model and calls get() on each provider again.
   */
  @Override
  public ResumeProvinceViewModel get() {
    // Arguments are evaluated left to right. If any provider throws, no view model is returned,
    // and the later providers, including the two used for injection, are never asked.
    ResumeProvinceViewModel instance = newInstance(retrieveProvinceUseCase.get(), provinceEntityMapper.get(), schedulerProvider.get(), districtViewToEntityMapper.get(), fetchProvinceUseCase.get(), updateProvinceUseCase.get());
    // The user context is set after construction, so the constructor cannot use it.
    UserContextMembersInjector.injectUser(instance, checkUserLoggedIn.get());
    // Runs after injectUser on the same instance.
    UserContextMembersInjector.injectConfig(instance, exceptionMapper.get());
    return instance;
  }
}
