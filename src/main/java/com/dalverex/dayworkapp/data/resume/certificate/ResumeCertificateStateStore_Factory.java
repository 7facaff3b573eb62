/*
 * Builds a ResumeCertificateStateStore in two steps: newInstance runs the no-argument constructor,
 * then get sets its scheduler provider through ReactiveStore_MembersInjector, using the provider
 * held since construction.
 */
package com.dalverex.dayworkapp.data.resume.certificate;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResumeCertificateStateStore_Factory implements Factory<ResumeCertificateStateStore> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public ResumeCertificateStateStore_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ResumeCertificateStateStore get() {
    ResumeCertificateStateStore instance = newInstance();
    // The store is returned only after this step, so a store from get has its SchedulerProvider
    // set. One from newInstance alone does not, and callers must inject it themselves.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    return instance;
  }

  public static ResumeCertificateStateStore_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new ResumeCertificateStateStore_Factory(schedulerProvider);
  }

  public static ResumeCertificateStateStore newInstance() {
    return new ResumeCertificateStateStore();
  }
}
