/*
 * Creates CertificateMessageProviderImpl objects that need only an Android Context. The context is
 * resolved from its provider on each get() and passed to the constructor through newInstance.
 */
package com.dalverex.dayworkapp.data.certificate;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificateMessageProviderImpl_Factory implements Factory<CertificateMessageProviderImpl> {
  private final Provider<Context> contextProvider;

  public CertificateMessageProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CertificateMessageProviderImpl get() {
    // Which Context arrives, application or another, depends on the binding and not on this class;
    // a new message provider is made on every call.
    return newInstance(contextProvider.get());
  }

  public static CertificateMessageProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new CertificateMessageProviderImpl_Factory(contextProvider);
  }

  public static CertificateMessageProviderImpl newInstance(Context context) {
    return new CertificateMessageProviderImpl(context);
  }
}
