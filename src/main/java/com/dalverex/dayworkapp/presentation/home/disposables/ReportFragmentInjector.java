/*
 * Dagger subcomponent that injects a NewsPopupDialog; it is the only subcomponent among these that
 * installs a module, NewsPopupDialogModule, for its bindings.
 */
package com.dalverex.dayworkapp.presentation.home.disposables;

import app.news.popup.NewsPopupDialog;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent(modules = com.dalverex.dayworkapp.core.di.NewsPopupDialogModule.class)
public interface ReportFragmentInjector extends AndroidInjector<NewsPopupDialog> {

    /**
     * Dagger calls create() with the dialog to obtain its injector.
     */
    @Subcomponent.Factory

    interface ReportFragmentInjectorBuilder extends AndroidInjector.Factory<NewsPopupDialog> {}
}
