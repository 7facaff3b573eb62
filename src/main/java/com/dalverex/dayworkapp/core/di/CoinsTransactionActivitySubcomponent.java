/*
 * Dagger subcomponent that injects members into a CoinsTransactionActivity; its nested Builder is
 * the AndroidInjector.Factory that creates that injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.coins_transaction.CoinsTransactionActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface CoinsTransactionActivitySubcomponent extends AndroidInjector<CoinsTransactionActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<CoinsTransactionActivity> {
    }
}
