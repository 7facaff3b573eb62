/*
 * Dagger subcomponent that injects members into an IDCardActivity through its nested
 * AndroidInjector.Factory.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.id_card.IDCardActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface IDCardActivitySubcomponent extends AndroidInjector<IDCardActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<IDCardActivity> {
    }
}
