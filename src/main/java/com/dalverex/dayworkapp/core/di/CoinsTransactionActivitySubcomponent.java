package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.coins_transaction.CoinsTransactionActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a CoinsTransactionActivity.
 */
public interface CoinsTransactionActivitySubcomponent extends AndroidInjector<CoinsTransactionActivity> {
    interface Builder extends AndroidInjector.Factory<CoinsTransactionActivity> {
    }
}
