package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.financial.FinancialActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a FinancialActivity.
 */
public interface FinancialActivitySubcomponent extends AndroidInjector<FinancialActivity> {
    interface Builder extends AndroidInjector.Factory<FinancialActivity> {
    }
}
