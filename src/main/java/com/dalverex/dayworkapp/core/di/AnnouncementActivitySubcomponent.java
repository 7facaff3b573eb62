package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.announcement.AnnouncementActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of an AnnouncementActivity.
 */
public interface AnnouncementActivitySubcomponent extends AndroidInjector<AnnouncementActivity> {
    interface Builder extends AndroidInjector.Factory<AnnouncementActivity> {
    }
}
