/*
 * Dagger subcomponent that injects members into a DeliveryActivity, created through the nested
 * AndroidInjector.Factory named Builder.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.delivery.DeliveryActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface DeliveryActivitySubcomponent extends AndroidInjector<DeliveryActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<DeliveryActivity> {
    }
}
