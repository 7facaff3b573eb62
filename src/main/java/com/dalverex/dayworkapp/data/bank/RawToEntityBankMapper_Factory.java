/*
 * Creates RawToEntityBankMapper objects that depend only on a LanguageProvider. The provider is
 * stored at construction and resolved each time get() builds a mapper through newInstance.
 */
package com.dalverex.dayworkapp.data.bank;

import app.account.usecase.LanguageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawToEntityBankMapper_Factory implements Factory<RawToEntityBankMapper> {
  private final Provider<LanguageProvider> languageProvider;

  public RawToEntityBankMapper_Factory(Provider<LanguageProvider> languageProvider) {
    this.languageProvider = languageProvider;
  }

  @Override
  public RawToEntityBankMapper get() {
    // A new mapper is made on every call, each with the LanguageProvider the binding returns at
    // that moment.
    return newInstance(languageProvider.get());
  }

  public static RawToEntityBankMapper_Factory create(
      Provider<LanguageProvider> languageProvider) {
    return new RawToEntityBankMapper_Factory(languageProvider);
  }

  public static RawToEntityBankMapper newInstance(LanguageProvider languageProvider) {
    return new RawToEntityBankMapper(languageProvider);
  }
}
