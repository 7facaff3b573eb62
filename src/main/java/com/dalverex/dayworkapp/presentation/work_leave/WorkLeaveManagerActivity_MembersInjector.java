/*
 * Assigns a DateTimeMapper, a DayWorkViewModelFactory and a LeaveDurationMapper to fields of a
 * WorkLeaveManagerActivity through three static methods, each of which writes one field directly.
 * The methods are independent of each other, so they can run in any order, and each call replaces
 * whatever that field held.
 */
package com.dalverex.dayworkapp.presentation.work_leave;

import app.datetime.format.DateTimeMapper;
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory;

/**
 * Sets fields directly on the activity, so those fields must stay non-private and visible in this
 * package.
 */
public final class WorkLeaveManagerActivity_MembersInjector implements dagger.MembersInjector<WorkLeaveManagerActivity> {
  /**
   * The value passed in, including null, is stored as it is.
   */
  public static void injectDateTimeMapper(WorkLeaveManagerActivity instance, DateTimeMapper repository) {
    instance.dateTimeMapper = repository;
  }

  public static void injectDayWorkViewModelFactory(WorkLeaveManagerActivity instance,
      DayWorkViewModelFactory session) {
    instance.dayWorkViewModelFactory = session;
  }

  /**
   * The handler lands in totalLeaveTextMapper, not a field named after the parameter.
   */
  public static void injectTotalLeaveTextMapper(WorkLeaveManagerActivity instance, LeaveDurationMapper handler) {
    instance.totalLeaveTextMapper = handler;
  }

  @Override
  public void injectMembers(WorkLeaveManagerActivity instance) {
    // fields are set through the static inject methods
  }
}
