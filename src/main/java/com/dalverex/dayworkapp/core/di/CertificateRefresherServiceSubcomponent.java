package com.dalverex.dayworkapp.core.di;

import com.dalverex.dayworkapp.data.work.CertificateRefresherService;
import dagger.android.AndroidInjector;

/**
 * Injects a CertificateRefresherService, a service rather than an activity, through the same
 * AndroidInjector contract.
 */
public interface CertificateRefresherServiceSubcomponent extends AndroidInjector<CertificateRefresherService> {

    interface Builder extends AndroidInjector.Factory<CertificateRefresherService>{}
}
