/*
 * Dagger subcomponent that injects members into an AnnouncementActivity; its nested Builder is the
 * AndroidInjector.Factory that creates the injector for it.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.announcement.AnnouncementActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface AnnouncementActivitySubcomponent extends AndroidInjector<AnnouncementActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<AnnouncementActivity> {
    }
}
