/*
 * Dagger subcomponent that injects members into a WorkFavoriteActivity; its nested Builder is the
 * AndroidInjector.Factory creating the injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.work_favorite.WorkFavoriteActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface WorkFavoriteActivitySubcomponent extends AndroidInjector<WorkFavoriteActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<WorkFavoriteActivity> {
    }
}
