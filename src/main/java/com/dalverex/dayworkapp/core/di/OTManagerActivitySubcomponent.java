/*
 * Dagger subcomponent that injects an OTManagerActivity's members; create on its Factory takes the
 * activity and binds that instance.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.ot.OTManagerActivity;
import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface OTManagerActivitySubcomponent extends AndroidInjector<OTManagerActivity> {

    @Subcomponent.Factory

    interface Builder extends AndroidInjector.Factory<OTManagerActivity> {}
}
