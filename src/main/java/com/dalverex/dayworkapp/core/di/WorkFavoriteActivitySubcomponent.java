package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.work_favorite.WorkFavoriteActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a WorkFavoriteActivity.
 */
public interface WorkFavoriteActivitySubcomponent extends AndroidInjector<WorkFavoriteActivity> {
    interface Builder extends AndroidInjector.Factory<WorkFavoriteActivity> {
    }
}
