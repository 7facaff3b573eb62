/*
 * Dagger subcomponent that injects members into a FinancialActivity, created through the nested
 * AndroidInjector.Factory named Builder.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.financial.FinancialActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface FinancialActivitySubcomponent extends AndroidInjector<FinancialActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<FinancialActivity> {
    }
}
