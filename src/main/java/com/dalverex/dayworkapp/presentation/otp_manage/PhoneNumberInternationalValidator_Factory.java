/*
 * Builds PhoneNumberInternationalValidator objects in two steps. newInstance constructs one from a
 * Context, and get then sets its scheduler through SingleUseCase_MembersInjector. Both providers
 * are held unresolved and read again on each get, so every validator gets whatever context and
 * scheduler the graph supplies at that moment.
 */
package com.dalverex.dayworkapp.presentation.otp_manage;

import android.content.Context;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The validator is built from a context, then receives a scheduler through session injection.
 */
public final class PhoneNumberInternationalValidator_Factory implements Factory<PhoneNumberInternationalValidator> {
  private final Provider<Context> contextProvider;

  /**
   * Holds the SchedulerProvider binding, which is used only for member injection and never for
   * construction.
   */
  private final Provider<SchedulerProvider> repositoryProvider;

  public PhoneNumberInternationalValidator_Factory(Provider<Context> contextProvider,
      Provider<SchedulerProvider> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PhoneNumberInternationalValidator get() {
    // Construction needs only the context; the scheduler is not available to the constructor.
    PhoneNumberInternationalValidator instance = newInstance(contextProvider.get());
    // Injection happens before the instance is returned, so callers always see the scheduler set.
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, repositoryProvider.get());
    return instance;
  }

  public static PhoneNumberInternationalValidator_Factory create(Provider<Context> contextProvider,
      Provider<SchedulerProvider> repositoryProvider) {
    return new PhoneNumberInternationalValidator_Factory(contextProvider, repositoryProvider);
  }

  /**
   * A validator returned from here has no scheduler set, because the injection step in get is not
   * performed.
   */
  public static PhoneNumberInternationalValidator newInstance(Context context) {
    return new PhoneNumberInternationalValidator(context);
  }
}
