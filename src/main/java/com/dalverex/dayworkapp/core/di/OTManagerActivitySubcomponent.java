package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.ot.OTManagerActivity;
import dagger.android.AndroidInjector;

/**
 * Injects an OTManagerActivity; the nested Builder is its AndroidInjector factory.
 */
public interface OTManagerActivitySubcomponent extends AndroidInjector<OTManagerActivity> {

    interface Builder extends AndroidInjector.Factory<OTManagerActivity> {}
}
