/*
 * Produces PhoneNumberThValidator objects for the graph. The constructor takes only a Context, so
 * get builds the validator through newInstance. It then hands the validator a SchedulerProvider
 * via SingleUseCase_MembersInjector before returning it.
 */
package com.dalverex.dayworkapp.presentation.otp_manage;

import android.content.Context;
import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.core.usecase.SingleUseCase_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Same two-step build as the international validator: construct with context, then inject the
 * scheduler.
 */
public final class PhoneNumberThValidator_Factory implements Factory<PhoneNumberThValidator> {
  private final Provider<Context> contextProvider;

  /**
   * This field yields a SchedulerProvider, the value injected after construction.
   */
  private final Provider<SchedulerProvider> repositoryProvider;

  public PhoneNumberThValidator_Factory(Provider<Context> contextProvider,
      Provider<SchedulerProvider> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PhoneNumberThValidator get() {
    // The constructor must not rely on the scheduler, which is set only on the next line.
    PhoneNumberThValidator instance = newInstance(contextProvider.get());
    // Each get call fetches the scheduler again from its provider.
    SingleUseCase_MembersInjector.injectSchedulerProvider(instance, repositoryProvider.get());
    return instance;
  }

  public static PhoneNumberThValidator_Factory create(Provider<Context> contextProvider,
      Provider<SchedulerProvider> repositoryProvider) {
    return new PhoneNumberThValidator_Factory(contextProvider, repositoryProvider);
  }

  /**
   * Returns a validator with only the context set, because the scheduler injection in get is not
   * performed here.
   */
  public static PhoneNumberThValidator newInstance(Context context) {
    return new PhoneNumberThValidator(context);
  }
}
