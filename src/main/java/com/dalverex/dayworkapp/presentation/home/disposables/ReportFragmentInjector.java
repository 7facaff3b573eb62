package com.dalverex.dayworkapp.presentation.home.disposables;

import app.news.popup.NewsPopupDialog;
import dagger.android.AndroidInjector;

/**
 * Subcomponent injecting NewsPopupDialog; the builder creates it per dialog instance.
 */
public interface ReportFragmentInjector extends AndroidInjector<NewsPopupDialog> {

    interface ReportFragmentInjectorBuilder extends AndroidInjector.Factory<NewsPopupDialog> {}
}
