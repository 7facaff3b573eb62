/*
 * Builds a WorkUnitViewMapper for Dagger from five collaborators: a WorkUnitStateMapper, a
 * TimeZoneConfig, a CoinsLabelFormatter, an EntityToOTViewStateMapper and a LeaveViewEntityMapper.
 * Providers for all five are stored at construction. get resolves them and hands the results to
 * newInstance, which passes them to the mapper constructor. The state mapper input is the type
 * that WorkUnitStateMapper_Factory produces.
 */
package com.dalverex.dayworkapp.presentation.work_detail.register.work_unit;

import app.coins.CoinsLabelFormatter;
import app.timezone.TimeZoneConfig;
import com.dalverex.dayworkapp.presentation.home.my_work.ot.EntityToOTViewStateMapper;
import com.dalverex.dayworkapp.presentation.work_leave.LeaveViewEntityMapper;

public final class WorkUnitViewMapper_Factory implements dagger.internal.Factory<WorkUnitViewMapper> {
  /**
   * Supplies the WorkUnitStateMapper, the first constructor argument.
   */
  private final javax.inject.Provider<WorkUnitStateMapper> modelProvider;

  /**
   * Supplies the TimeZoneConfig, the second constructor argument, despite the field name.
   */
  private final javax.inject.Provider<TimeZoneConfig> dataSourceProvider;

  /**
   * Supplies the CoinsLabelFormatter, the third constructor argument, despite the field name.
   */
  private final javax.inject.Provider<CoinsLabelFormatter> apiProvider;

  /**
   * Supplies the EntityToOTViewStateMapper, the fourth constructor argument.
   */
  private final javax.inject.Provider<EntityToOTViewStateMapper> otProvider;

  /**
   * Supplies the LeaveViewEntityMapper, the last constructor argument.
   */
  private final javax.inject.Provider<LeaveViewEntityMapper> leaveProvider;

  /**
   * Parameters follow the same order as the fields and the mapper constructor.
   */
  public WorkUnitViewMapper_Factory(
      javax.inject.Provider<WorkUnitStateMapper> modelProvider,
      javax.inject.Provider<TimeZoneConfig> dataSourceProvider,
      javax.inject.Provider<CoinsLabelFormatter> apiProvider,
      javax.inject.Provider<EntityToOTViewStateMapper> otProvider,
      javax.inject.Provider<LeaveViewEntityMapper> leaveProvider) {
    this.modelProvider = modelProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.apiProvider = apiProvider;
    this.otProvider = otProvider;
    this.leaveProvider = leaveProvider;
  }

  /**
   * Same as the constructor and takes providers in the same order.
   */
  public static WorkUnitViewMapper_Factory create(
      javax.inject.Provider<WorkUnitStateMapper> modelProvider,
      javax.inject.Provider<TimeZoneConfig> dataSourceProvider,
      javax.inject.Provider<CoinsLabelFormatter> apiProvider,
      javax.inject.Provider<EntityToOTViewStateMapper> otProvider,
      javax.inject.Provider<LeaveViewEntityMapper> leaveProvider) {
    return new WorkUnitViewMapper_Factory(
        modelProvider, dataSourceProvider, apiProvider, otProvider, leaveProvider);
  }

  /**
   * Static so a view mapper can be built from ready dependencies without any providers.
   */
  public static WorkUnitViewMapper newInstance(
      WorkUnitStateMapper model,
      TimeZoneConfig dataSource,
      CoinsLabelFormatter api,
      EntityToOTViewStateMapper ot,
      LeaveViewEntityMapper leave) {
    // Argument order must match the WorkUnitViewMapper constructor: state mapper, time zone
    // config, coins formatter, OT mapper, then leave mapper.
    return new WorkUnitViewMapper(model, dataSource, api, ot, leave);
  }

  @Override
  public WorkUnitViewMapper get() {
    // Every call asks each of the five providers once and returns a new WorkUnitViewMapper, so
    // nothing is cached here.
    return newInstance(
        modelProvider.get(),
        dataSourceProvider.get(),
        apiProvider.get(),
        otProvider.get(),
        leaveProvider.get());
  }
}
