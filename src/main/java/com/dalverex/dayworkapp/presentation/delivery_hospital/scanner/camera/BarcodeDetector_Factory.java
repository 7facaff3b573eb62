/*
 * Supplies BarcodeDetector instances to Dagger. create() wraps the two providers, and each get()
 * call builds a fresh detector through newInstance() and then reads each provider once, user first
 * and config second.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.camera;

import com.dalverex.dayworkapp.core.viewmodel.UserContextMembersInjector;
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn;

import app.error.mapper.DayWorkExceptionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a detector with a no-argument constructor, then fills its user context by member
 * injection rather than through the constructor.
 */
public final class BarcodeDetector_Factory implements Factory<BarcodeDetector> {
  /**
   * Supplies a CheckUserLoggedIn, whose value is passed to injectUser.
   */
  private final Provider<CheckUserLoggedIn> userRepoProvider;

  /**
   * Supplies a DayWorkExceptionMapper, whose value is passed to injectConfig.
   */
  private final Provider<DayWorkExceptionMapper> analyticsProvider;

  public BarcodeDetector_Factory(Provider<CheckUserLoggedIn> userRepoProvider,
      Provider<DayWorkExceptionMapper> analyticsProvider) {
    this.userRepoProvider = userRepoProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BarcodeDetector get() {
    // The instance must exist before injection; the two injected fields are unset until both calls
    // below return.
    BarcodeDetector instance = newInstance();
    // Each provider is queried on every get(), so whether detectors share these values depends on
    // how the providers are scoped.
    UserContextMembersInjector.injectUser(instance, userRepoProvider.get());
    UserContextMembersInjector.injectConfig(instance, analyticsProvider.get());
    return instance;
  }

  public static BarcodeDetector_Factory create(Provider<CheckUserLoggedIn> userRepoProvider,
      Provider<DayWorkExceptionMapper> analyticsProvider) {
    return new BarcodeDetector_Factory(userRepoProvider, analyticsProvider);
  }

  /**
   * Builds the detector without either injection; only get() fills its fields.
   */
  public static BarcodeDetector newInstance() {
    return new BarcodeDetector();
  }
}
