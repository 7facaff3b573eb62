/*
 * Dagger factory for WorkHistoryMapper2. It keeps five providers, resolves all of them in get and
 * passes the results in constructor order to newInstance, the only caller of the
 * WorkHistoryMapper2 constructor. Nothing is resolved when the factory itself is built, so
 * dependency creation happens only when a mapper is requested.
 */
package com.dalverex.dayworkapp.presentation.work_history;

import app.datetime.format.DateTimeMapper;
import app.datetime.format.GetRepresentedDateInEpoch;

import com.dalverex.dayworkapp.presentation.ot.ZoneTimeFormatter;
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitViewMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces WorkHistoryMapper2, composed of date-time helpers, a zone formatter, a
 * WorkHistoryMapper and a work-unit view mapper. Field names such as otCalculatorProvider do not
 * match their types.
 */
public final class WorkHistoryMapper2_Factory implements Factory<WorkHistoryMapper2> {
  /**
   * Supplies the DateTimeMapper, the first argument to newInstance.
   */
  private final Provider<DateTimeMapper> historyRepositoryProvider;

  /**
   * Supplies the GetRepresentedDateInEpoch, the second argument.
   */
  private final Provider<GetRepresentedDateInEpoch> detailRepositoryProvider;

  /**
   * Supplies the ZoneTimeFormatter, the third argument.
   */
  private final Provider<ZoneTimeFormatter> otCalculatorProvider;

  /**
   * Supplies the WorkHistoryMapper, the fourth argument; WorkHistoryMapper_Factory is one factory
   * able to back a provider of this type.
   */
  private final Provider<WorkHistoryMapper> presenterProvider;

  /**
   * Supplies the WorkUnitViewMapper, the last argument.
   */
  private final Provider<WorkUnitViewMapper> workUnitFactoryProvider;

  /**
   * Stores the providers without checking or calling them; a null provider only fails with a
   * NullPointerException when get calls it.
   */
  public WorkHistoryMapper2_Factory(Provider<DateTimeMapper> historyRepositoryProvider,
      Provider<GetRepresentedDateInEpoch> detailRepositoryProvider,
      Provider<ZoneTimeFormatter> otCalculatorProvider,
      Provider<WorkHistoryMapper> presenterProvider,
      Provider<WorkUnitViewMapper> workUnitFactoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.detailRepositoryProvider = detailRepositoryProvider;
    this.otCalculatorProvider = otCalculatorProvider;
    this.presenterProvider = presenterProvider;
    this.workUnitFactoryProvider = workUnitFactoryProvider;
  }

  /**
   * Equivalent to the constructor and adds no caching, so two create calls give two independent
   * factories.
   */
  public static WorkHistoryMapper2_Factory create(
      Provider<DateTimeMapper> historyRepositoryProvider,
      Provider<GetRepresentedDateInEpoch> detailRepositoryProvider,
      Provider<ZoneTimeFormatter> otCalculatorProvider,
      Provider<WorkHistoryMapper> presenterProvider,
      Provider<WorkUnitViewMapper> workUnitFactoryProvider) {
    return new WorkHistoryMapper2_Factory(historyRepositoryProvider, detailRepositoryProvider, otCalculatorProvider, presenterProvider, workUnitFactoryProvider);
  }

  /**
   * Argument order must follow the WorkHistoryMapper2 constructor. Several of these types are
   * formatters or mappers, so a swap would only compile if the types happened to coincide.
   */
  public static WorkHistoryMapper2 newInstance(DateTimeMapper historyRepository,
      GetRepresentedDateInEpoch detailRepository, ZoneTimeFormatter otCalculator,
      WorkHistoryMapper presenter, WorkUnitViewMapper workUnitFactory) {
    return new WorkHistoryMapper2(historyRepository, detailRepository, otCalculator, presenter, workUnitFactory);
  }

  @Override
  public WorkHistoryMapper2 get() {
    // All five dependencies are resolved on every get, so a fresh WorkHistoryMapper is requested
    // each time unless its binding is scoped.
    return newInstance(historyRepositoryProvider.get(), detailRepositoryProvider.get(), otCalculatorProvider.get(), presenterProvider.get(), workUnitFactoryProvider.get());
  }
}
