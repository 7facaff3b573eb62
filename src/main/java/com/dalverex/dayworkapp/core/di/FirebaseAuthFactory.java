/*
 * Supplies FirebaseAuth to Dagger by delegating to AppModule.provideFirebaseAuth, which takes no
 * dependencies, so the factory holds only the module.
 */
package com.dalverex.dayworkapp.core.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseAuthFactory implements Factory<FirebaseAuth> {
  private final AppModule module;

  public FirebaseAuthFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAuth get() {
    return provideFirebaseAuth(module);
  }

  public static FirebaseAuthFactory create(AppModule module) {
    return new FirebaseAuthFactory(module);
  }

  // Throws a NullPointerException through checkNotNullFromProvides when the module returns null,
  // so no null FirebaseAuth is injected.
  public static FirebaseAuth provideFirebaseAuth(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideFirebaseAuth());
  }
}
