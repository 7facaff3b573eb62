/*
 * Creates FinancialCoinsEntityMapper instances for Dagger from three providers: a Context, an
 * ErrorMessageProvider and a DateTimeMapper. create() wraps the providers, get() resolves them and
 * forwards them to newInstance, and newInstance calls the mapper constructor. The factory holds
 * nothing but the providers.
 */
package com.dalverex.dayworkapp.presentation.financial.coins;

import android.content.Context;

import app.account.usecase.ErrorMessageProvider;
import app.datetime.format.DateTimeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinancialCoinsEntityMapper_Factory implements Factory<FinancialCoinsEntityMapper> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the ErrorMessageProvider, passed second to the mapper.
   */
  private final Provider<ErrorMessageProvider> chartProvider;

  /**
   * Supplies the DateTimeMapper, passed last to the mapper.
   */
  private final Provider<DateTimeMapper> settingsProvider;

  /**
   * Each provider is resolved on every get(), so no mapper instance is shared between calls.
   */
  public FinancialCoinsEntityMapper_Factory(Provider<Context> contextProvider,
      Provider<ErrorMessageProvider> chartProvider, Provider<DateTimeMapper> settingsProvider) {
    this.contextProvider = contextProvider;
    this.chartProvider = chartProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FinancialCoinsEntityMapper get() {
    // Resolves the three providers in the order newInstance expects and returns a new mapper on
    // every call.
    return newInstance(contextProvider.get(), chartProvider.get(), settingsProvider.get());
  }

  public static FinancialCoinsEntityMapper_Factory create(Provider<Context> contextProvider,
      Provider<ErrorMessageProvider> chartProvider, Provider<DateTimeMapper> settingsProvider) {
    // Only wraps the providers; nothing is resolved here.
    return new FinancialCoinsEntityMapper_Factory(contextProvider, chartProvider, settingsProvider);
  }

  /**
   * Parameter order is context, error message provider, date-time mapper, matching the mapper's
   * constructor; callers must keep it.
   */
  public static FinancialCoinsEntityMapper newInstance(Context context,
      ErrorMessageProvider chart, DateTimeMapper settings) {
    return new FinancialCoinsEntityMapper(context, chart, settings);
  }
}
