package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.presentation.coins_withdrawal.CoinsWithdrawalActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the fields of a CoinsWithdrawalActivity.
 */
public interface CoinsWithdrawalActivitySubcomponent extends AndroidInjector<CoinsWithdrawalActivity> {
    interface Builder extends AndroidInjector.Factory<CoinsWithdrawalActivity> {
    }
}
