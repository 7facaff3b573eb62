/*
 * Dagger subcomponent that injects members into a CoinsWithdrawalActivity; its nested Builder is
 * the AndroidInjector.Factory that creates the injector.
 */
package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.coins_withdrawal.CoinsWithdrawalActivity;

import dagger.android.AndroidInjector;
import dagger.Subcomponent;

@Subcomponent
public interface CoinsWithdrawalActivitySubcomponent extends AndroidInjector<CoinsWithdrawalActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<CoinsWithdrawalActivity> {
    }
}
