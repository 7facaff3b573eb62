/*
 * Sets the scheduler provider on a ResumeCertificateStateStore that was constructed elsewhere. It
 * runs the same ReactiveStore_MembersInjector step as ResumeCertificateStateStore_Factory.get but
 * never creates a store.
 */
package com.dalverex.dayworkapp.data.resume.certificate;

import com.dalverex.dayworkapp.core.base.SchedulerProvider;
import com.dalverex.dayworkapp.data.ReactiveStore_MembersInjector;

import dagger.MembersInjector;

public final class ResumeCertificateStateStore_MembersInjector implements MembersInjector<ResumeCertificateStateStore> {
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public ResumeCertificateStateStore_MembersInjector(javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<ResumeCertificateStateStore> create(
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    return new ResumeCertificateStateStore_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(ResumeCertificateStateStore instance) {
    // The provider is asked for a value on every call, so each injected store gets whatever the
    // provider yields at that moment.
    ReactiveStore_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
  }
}
