/*
 * Writes the DateTimeMapper into AnnouncementActivity's dateTimeMapper field by direct assignment,
 * which requires that field to be visible from this package. injectMembers assigns nothing, so
 * only the static method sets the field here.
 */
package com.dalverex.dayworkapp.presentation.announcement;

import app.datetime.format.DateTimeMapper;

import dagger.MembersInjector;

/**
 * Sets the DateTimeMapper field on an AnnouncementActivity that already exists; the parameter name
 * store does not match the field it fills.
 */
public final class AnnouncementActivity_MembersInjector implements MembersInjector<AnnouncementActivity> {
  public static void injectDateTimeMapper(AnnouncementActivity instance, DateTimeMapper store) {
    instance.dateTimeMapper = store;
  }

  @Override
  public void injectMembers(AnnouncementActivity instance) {
    // fields are set through the static inject methods
  }
}
