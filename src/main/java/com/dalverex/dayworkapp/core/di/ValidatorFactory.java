/*
 * Supplies the b binding from AppModule.provideEmailValidator, which needs no other dependency, so
 * only the module is held.
 */
package com.dalverex.dayworkapp.core.di;

import org.apache.commons.validator.a.b;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidatorFactory implements Factory<b> {
  private final AppModule module;

  public ValidatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public b get() {
    return provideValidator(module);
  }

  public static ValidatorFactory create(AppModule module) {
    return new ValidatorFactory(module);
  }

  // A null from provideEmailValidator raises a NullPointerException here instead of being
  // injected.
  public static b provideValidator(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideEmailValidator());
  }
}
