/*
 * Dagger subcomponent whose inject method, inherited from AndroidInjector, fills the injected
 * fields and methods of a PDFViewerActivity.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.viewer.pdf.PDFViewerActivity;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface PDFViewerActivitySubcomponent extends AndroidInjector<PDFViewerActivity> {

    @Subcomponent.Factory

    interface Builder extends AndroidInjector.Factory<PDFViewerActivity> {

    }
}
