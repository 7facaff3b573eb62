/*
 * Builds a PatientCaseMapper from a ScanSession, an Rfc3339ToDisplayDate and a Context, taken from
 * three providers on each get(). create wraps the constructor, and get ends in newInstance, which
 * is the plain constructor call.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase;

import android.content.Context;

import app.datetime.format.Rfc3339ToDisplayDate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientCaseMapper_Factory implements Factory<PatientCaseMapper> {
  private final Provider<ScanSession> sessionProvider;

  /**
   * Supplies the Rfc3339ToDisplayDate handed to the mapper as its second argument, under the name
   * tracker.
   */
  private final Provider<Rfc3339ToDisplayDate> trackerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Keeps providers rather than values so each get() resolves session, date formatter and context
   * anew.
   */
  public PatientCaseMapper_Factory(Provider<ScanSession> sessionProvider,
      Provider<Rfc3339ToDisplayDate> trackerProvider, Provider<Context> contextProvider) {
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PatientCaseMapper get() {
    // Argument order must match the mapper's constructor: session, date formatter, then context.
    return newInstance(sessionProvider.get(), trackerProvider.get(), contextProvider.get());
  }

  /**
   * Makes a fresh factory per call, unlike the no-argument factories that share one instance; the
   * providers are stored unchecked.
   */
  public static PatientCaseMapper_Factory create(Provider<ScanSession> sessionProvider,
      Provider<Rfc3339ToDisplayDate> trackerProvider, Provider<Context> contextProvider) {
    return new PatientCaseMapper_Factory(sessionProvider, trackerProvider, contextProvider);
  }

  /**
   * Constructs directly from ready values and skips the providers.
   */
  public static PatientCaseMapper newInstance(ScanSession session,
      Rfc3339ToDisplayDate tracker, Context context) {
    return new PatientCaseMapper(session, tracker, context);
  }
}
