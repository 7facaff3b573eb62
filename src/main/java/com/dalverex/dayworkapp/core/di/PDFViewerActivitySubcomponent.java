package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.viewer.pdf.PDFViewerActivity;
import dagger.android.AndroidInjector;

/**
 * Injects a PDFViewerActivity; the nested Builder is the AndroidInjector factory for it.
 */
public interface PDFViewerActivitySubcomponent extends AndroidInjector<PDFViewerActivity> {

    interface Builder extends AndroidInjector.Factory<PDFViewerActivity> {

    }
}
