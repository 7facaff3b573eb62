package com.dalverex.dayworkapp.core.di;

import org.apache.commons.validator.routines.EmailValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideEmailValidatorFactory implements Factory<EmailValidator> {
  private final AppModule module;

  public AppModule_ProvideEmailValidatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EmailValidator get() {
    return provideEmailValidator(module);
  }

  public static AppModule_ProvideEmailValidatorFactory create(AppModule module) {
    return new AppModule_ProvideEmailValidatorFactory(module);
  }

  public static EmailValidator provideEmailValidator(AppModule module) {
    // Rejects a null result from provideEmailValidator.
    return Preconditions.checkNotNullFromProvides(module.provideEmailValidator());
  }
}
