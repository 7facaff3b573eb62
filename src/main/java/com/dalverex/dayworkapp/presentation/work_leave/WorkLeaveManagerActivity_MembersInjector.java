package com.dalverex.dayworkapp.presentation.work_leave;

import app.datetime.format.DateTimeMapper;
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Sets fields directly on the activity, so those fields must stay non-private and visible in this
 * package.
 */
public final class WorkLeaveManagerActivity_MembersInjector implements dagger.MembersInjector<WorkLeaveManagerActivity> {
  public static void injectRepository(WorkLeaveManagerActivity instance, DateTimeMapper repository) {
    instance.dateTimeMapper = repository;
  }

  public static void injectSession(WorkLeaveManagerActivity instance,
      DayWorkViewModelFactory session) {
    instance.dayWorkViewModelFactory = session;
  }

  /**
   * The handler lands in totalLeaveTextMapper, not a field named after the parameter.
   */
  public static void injectHandler(WorkLeaveManagerActivity instance, LeaveDurationMapper handler) {
    instance.totalLeaveTextMapper = handler;
  }
}
